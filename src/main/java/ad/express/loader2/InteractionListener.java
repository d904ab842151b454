/*
 * Handles interaction and render events for one express response, holding the LoadListener that
 * asked for it and the NativeAd wrapping it. A click is forwarded to the request as a click
 * report, and a render failure as a render-fail report with the error code as text. On a
 * successful render the ad is finished: its size extras, media view, exposure and dislike hooks
 * are set, and then it is either delivered or entered into bidding.
 */
package ad.express.loader2;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.d.wa.StringDecoder;

import java.util.HashMap;

import app.util.Logger2;
import ad.common.crypto.text.codec.TextCodec;
import ad.view.NativeAd;

class InteractionListener implements ExpressResponse.ExpressInteractionListener {
    final NativeAd nativeAd;
    final ExpressResponse response;
    final LoadListener loadListener;

    InteractionListener(LoadListener loadListener, NativeAd nativeAd, ExpressResponse response) {
        this.loadListener=loadListener;
        this.nativeAd=nativeAd;
        this.response=response;
    }
    @Override
    public void onAdClick() {
        loadListener.request.reportClick();
        Logger2.debug(loadListener.provider.getLogTag(),StringDecoder.decode(new byte[]{},32));
    }

    @Override
    public void onAdExposed() {
        Logger2.debug(loadListener.provider.getLogTag(),TextCodec.decode(new byte[]{},208));
    }

    @Override
    public void onAdRenderFail(View view, String reason, int errorCode) {
        Logger2.debug(loadListener.provider.getLogTag(),TextCodec.decode(new byte[]{},187)+reason+errorCode);
        loadListener.request.reportRenderFail(""+errorCode,reason);
    }

    @Override
    public void onAdRenderSuccess(View view, float width, float height) {
        Logger2.debug(loadListener.provider.getLogTag(),StringDecoder.decode(new byte[]{},162)+width+TextCodec.decode(new byte[]{},2)+height);
        // The rendered width and height are written as strings into the ad's extras map, replacing
        // any earlier values under those two keys.
        HashMap<String, String> params=nativeAd.getExtras().getParams();
        params.put(StringDecoder.decode(new byte[]{},109),String.valueOf(width));
        params.put(TextCodec.decode(new byte[]{},5),String.valueOf(height));
        // Replaces the unrendered express view set by LoadListener.onNativeLoad with the rendered
        // view.
        nativeAd.setMediaView(view);
        nativeAd.setRegisterViewListener(new ExposureListener(this));
        response.setAdDislikeListener(new DislikeHandler(this));
        //bidding and show
        if(loadListener.request.isBidding()){
            // The result callback is set before the price is checked. An empty ECPM level is
            // reported as a load failure with an empty code. A numeric level becomes the request's
            // ECPM, and delivery then waits for BidResultCallback.onWin.
            loadListener.request.setLoadCallback(new BidResultCallback(this));
            if(TextUtils.isEmpty(response.getECPMLevel())){
                loadListener.request.reportLoadFail("",TextCodec.decode(new byte[]{},228));
            }else{
                loadListener.request.setEcpm(Integer.valueOf(response.getECPMLevel()));
            }
        }else{
            // Without bidding, the ad is delivered as soon as it renders.
            loadListener.request.onAdLoaded(nativeAd);
        }
    }

    @Override
    public void onAdUnionClick() {
        Logger2.debug(loadListener.provider.getLogTag(),TextCodec.decode(new byte[]{},103));
    }
}
