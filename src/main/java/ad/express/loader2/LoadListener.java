/*
 * Receives the result of one express ad load for a single request and its provider. Failures are
 * logged and reported to the request, with the error code turned into text. On success only the
 * first response is used: it is stored by slot id, the request is marked loaded, a tracking event
 * is sent with an ECPM value, and a NativeAd is built before the response is rendered.
 */
package ad.express.loader2;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.d.wa.StringDecoder;
import com.ads.adapter.BaiduAdapter;

import java.util.List;

import app.util.Logger2;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.common.crypto.text.codec.TextCodec;
import ad.view.NativeAd;

class LoadListener implements BaiduNativeManager.ExpressAdListener {
    final ExpressAdProvider provider;
    final AdRequest request;
    LoadListener(ExpressAdProvider provider,AdRequest request){
        this.provider=provider;
        this.request=request;
    }
    @Override
    public void onNoAd(int errorCode, String msg, ExpressResponse expressResponse) {
        Logger2.debug(provider.getLogTag(),StringDecoder.decode(new byte[]{},95)+msg);
        request.reportLoadFail(""+errorCode,msg);
    }

    @Override
    public void onNativeFail(int errorCode, String msg, ExpressResponse expressResponse) {
        Logger2.warn(provider.getLogTag(), TextCodec.decode(new byte[]{},176)+msg+ TextCodec.decode(new byte[]{},251)+errorCode);
        request.reportLoadFail(""+errorCode,msg);
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> loadedAds) {
        Logger2.debug(provider.getLogTag(), StringDecoder.decode(new byte[]{},136)+(loadedAds!=null?loadedAds.size():null));
        // A null or empty list returns here without reporting either failure or success to the
        // request.
        if(loadedAds==null ||loadedAds.size()<=0) return;

        ExpressResponse response = loadedAds.get(0);
        // Replaces any response already stored under the same slot id.
        provider.getResponses().put(request.getSlotId(),response);
        request.markLoaded();

        String tjEcpm;
        // With bidding, the value comes from the response's ECPM level, and no event is sent if
        // that level is empty. Without bidding, the request's own ECPM is sent as text.
        if(request.isBidding()){
            if(TextUtils.isEmpty(response.getECPMLevel())){
                Logger2.debugMessage(BaiduAdapter.TAG,TextCodec.decode(new byte[]{},228));
            }else{
                tjEcpm = response.getECPMLevel();
                Inspent.tjEvent(request, tjEcpm);
            }
        }else{
            tjEcpm = ""+request.getEcpm();
            Inspent.tjEvent(request, tjEcpm);
        }
        NativeAd nativeAd=new NativeAd(AdManager2.getInstance().getApplication(),request);
        nativeAd.setRenderType(TextCodec.decode(new byte[]{},205));
        nativeAd.setMediaView(response.getExpressAdView());
        // The interaction listener is attached before render() is called on the same response.
        response.setInteractionListener(new InteractionListener(this,nativeAd,response));
        response.render();
    }

    @Override
    public void onLpClosed() {
        Logger2.debug(provider.getLogTag(),StringDecoder.decode(new byte[]{},78));
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }
}
