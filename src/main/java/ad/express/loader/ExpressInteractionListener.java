package ad.express.loader;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.d.wa.StringDecoder;
import com.quaneto.adapter.HeadlineAdAdapter;

import ad.view.NativeAd;
import app.codec.StringCipher;
import app.util.Logger2;

import java.util.HashMap;

public class ExpressInteractionListener implements
        TTNativeExpressAd.ExpressAdInteractionListener {

    public final NativeAd nativeAd;

    /**
     * The checks below allow this to be null, although ExpressLoadListener passes the ad it has
     * already checked for null.
     */
    public final TTNativeExpressAd ad;

    public final ExpressLoadListener loadListener;

    public ExpressInteractionListener(ExpressLoadListener loadListener, NativeAd nativeAd, TTNativeExpressAd ad) {
        this.loadListener = loadListener;
        this.nativeAd = nativeAd;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.request.notifyClicked();
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 25));
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.request.notifyShown();
        Inspent.tjShowEvent(loadListener.request);
        Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decrypt2(new byte[]{}, 106));
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        // The integer code is turned into a String for notifyFailed.
        loadListener.request.notifyFailed(code+"", message);
        Logger2.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 110));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger2.debug(HeadlineAdAdapter.TAG,StringDecoder.decode(new byte[]{}, 170)+width+
                StringDecoder.decode(new byte[]{}, 211) + height);
        HashMap<String,String> map = nativeAd.getRequest().getParams();
        // Width and height are stored as the String forms of the float values, for example 360.0.
        map.put(StringCipher.decrypt2(new byte[]{}, 21), String.valueOf(width));
        map.put(StringCipher.decrypt2(new byte[]{}, 91), String.valueOf(height)); 

        nativeAd.setMediaView(view);
        nativeAd.setRegisterViewListener(new ViewRegisterListener(this));
        loadListener.request.setNativeCloseListener(new NativeCloseListener(this));

        // The extra is copied only when it is present and non-empty in the ad's media extra info.
        if(ad!=null && ad.getMediaExtraInfo()!=null && !TextUtils.isEmpty((String)ad.getMediaExtraInfo().get(StringCipher.decrypt2(new byte[]{}, 207)))){
            String extraValue = (String)ad.getMediaExtraInfo().get(StringCipher.decrypt2(new byte[]{}, 132));
            loadListener.request.putExtra(StringCipher.decrypt2(new byte[]{}, 205),extraValue);
        }

        // A non-bidding request is ready right after render. A bidding one becomes ready only in
        // BiddingResultListener.onWin.
        if (loadListener.request.isBidding()) {
            if (ad == null) {
                loadListener.request.notifyFailed("", StringDecoder.decode(new byte[]{}, 189));
            } else {
                loadListener.request.setBiddingCallback(new BiddingResultListener(this));
                // Without a bid price in the media extra info, the bidding request fails instead
                // of joining the auction.
                if (ad.getMediaExtraInfo() != null && ad.getMediaExtraInfo().get(StringCipher.decrypt2(new byte[]{}, 171)) != null) {
                    loadListener.request.setBidPrice((Integer)ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 189)));
                } else {
                    loadListener.request.notifyFailed("", StringCipher.decrypt2(new byte[]{}, 238));
                }
            }
        } else {
            loadListener.request.notifyAdReady(nativeAd);
        }
    }

}
