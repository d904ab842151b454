/*
 * Receives the outcome of a bidding round for an express ad that has already rendered. A lost bid
 * is reported as a bidding failure through the provider. A won bid reports success on the
 * response, with a price worked out from its ECPM level, and then hands the ad to the request.
 */
package ad.express.loader2;

import com.d.wa.StringDecoder;

import app.util.Logger2;
import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import ad.common.crypto.text.codec.TextCodec;

class BidResultCallback implements AdRequest.AdLoadCallback{
    private final InteractionListener listener;

    BidResultCallback(InteractionListener listener) {
        this.listener=listener;
    }
    @Override
    public void onFail() {
        Logger2.debugTraced(listener.loadListener.provider.getLogTag(),StringDecoder.decode(new byte[]{},235));
        // Passes the provider's shared response map together with this request;
        // ExpressAdProvider.storeOrRemove makes the same call for bidding requests.
        listener.loadListener.provider.reportBiddingFailure(listener.loadListener.provider.getResponses(),listener.loadListener.request);
    }

    @Override
    public void onWin() {
        Logger2.debugTraced(listener.loadListener.provider.getLogTag(),TextCodec.decode(new byte[]{},192));
        // The ECPM level string is parsed as an int, which throws NumberFormatException if the
        // level is empty or not numeric. The parsed value then goes through
        // BoxAdLoader.randomLowDelay to give the price sent with the success report.
        int lowPrice=BoxAdLoader.randomLowDelay(Integer.parseInt(listener.response.getECPMLevel()));
        listener.response.biddingSuccess(BiddingReporter.buildBiddingParams(StringDecoder.decode(new byte[]{},14), true, lowPrice),null);
        // The ad reaches the request only after the win is reported.
        listener.loadListener.request.onAdLoaded(listener.nativeAd);
    }
}
