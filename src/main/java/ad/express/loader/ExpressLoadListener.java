package ad.express.loader;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.d.wa.StringDecoder;
import com.quaneto.adapter.HeadlineAdAdapter;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;
import app.codec.StringCipher;
import app.util.Logger2;

import java.util.List;

public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressAdLoader loader;

    public final AdRequest request;

    public ExpressLoadListener(ExpressAdLoader loader, AdRequest ad) {
        this.loader = loader;
        this.request = ad;
    }

    @Override
    public void onError(int code, String message) {
        Logger2.debugMessage(HeadlineAdAdapter.TAG,StringDecoder.decode(new byte[]{}, 251) + code+StringDecoder.decode(new byte[]{}, 203) + message);
        request.notifyFailed(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // The slot asks for one ad, so only the first entry is used.
        if (ads !=null && ads.size()>0 && ads.get(0) != null) {
            TTNativeExpressAd ad = ads.get(0);
            // Loaded is reported before rendering. Ready is reported later by
            // ExpressInteractionListener or BiddingResultListener.
            request.notifyLoaded();

            if(ad!=null && ad.getMediaExtraInfo()!=null && !TextUtils.isEmpty((String)ad.getMediaExtraInfo().get(StringCipher.decrypt2(new byte[]{}, 183)))){
                String extraValue = (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 162));
                request.putExtra(StringDecoder.decode(new byte[]{}, 152),extraValue);
            }

            if (request.isBidding()) {
                // For bidding requests the event value is the String form of the stored extra, so
                // a missing media extra info gives the text "null".
                Inspent.tjEvent(request, (ad.getMediaExtraInfo() == null ? null : ad.getMediaExtraInfo().get(StringCipher.decrypt2(new byte[]{}, 19)))+"");
            }else{
                Inspent.tjEvent(request, request.getPrice()+"");
            }

            // The ad is cached before render so that the close, loss and win handlers can find it
            // by request id.
            ExpressAdLoader.getAdCache(loader).put(request.getId(), ad);
            NativeAd nativeAd = new NativeAd(AdManager2.getInstance().getApplication(), request);
            nativeAd.setLabel(StringDecoder.decode(new byte[]{}, 109));
            Logger2.debug(HeadlineAdAdapter.TAG,StringDecoder.decode(new byte[]{}, 19));
            // The listener is set before render() so it is already in place for the render
            // callbacks.
            ad.setExpressInteractionListener(new ExpressInteractionListener(this, nativeAd, ad));
            ad.render();
        } else {
            request.notifyFailed("", StringDecoder.decode(new byte[]{}, 226));
        }
    }
}
