/*
 * Reports the outcome of a bidding round back to the SDK ad loaded for one request. On a lost bid
 * it gives the cached ad its loss price and drops it from the loader's cache, which is keyed by
 * request id. On a won bid it reports the win price and only then hands the wrapped native ad to
 * the request as ready. ExpressInteractionListener installs it after a successful render.
 */
package ad.express.loader;

import com.d.wa.StringDecoder;
import com.quaneto.adapter.HeadlineAdAdapter;

import ad.bridge.AdRequest;
import ad.box.util.BoxAdLoader;
import app.codec.StringCipher;
import app.util.Logger2;

public class BiddingResultListener implements AdRequest.AdLoadCallback {
    public final ExpressInteractionListener interactionListener;

    public BiddingResultListener(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onFail() {
        Logger2.debugTraced(HeadlineAdAdapter.TAG, StringCipher.decrypt2(new byte[]{}, 139));
        // The null check is needed because the entry may already be gone, for example after
        // removeAd or a native close. The cache entry is removed afterwards in every case.
        if(ExpressAdLoader.getAdCache(interactionListener.loadListener.loader).get(interactionListener.loadListener.request.getId())!=null){
            ExpressAdLoader.getAdCache(interactionListener.loadListener.loader)
                    .get(interactionListener.loadListener.request.getId())
                    .loss((double) BoxAdLoader.getLossPrice((Integer) ExpressAdLoader.getAdCache(interactionListener.loadListener.loader)
                            .get(interactionListener.loadListener.request.getId()).getMediaExtraInfo().get(StringCipher.decrypt2(new byte[]{}, 57))),StringDecoder.decode(new byte[]{}, 234),null);
        }
        ExpressAdLoader.getAdCache(interactionListener.loadListener.loader).remove(interactionListener.loadListener.request.getId());
    }

    @Override
    public void onWin() {
        Logger2.debugTraced(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 69));
        // BoxAdLoader derives the win price from the Integer bid stored in the ad's media extra
        // info. The ready notice is sent only after the win has been reported.
        interactionListener.ad.win((double) BoxAdLoader.getWinPrice((Integer) interactionListener.ad.getMediaExtraInfo().get(StringCipher.decrypt2(new byte[]{},114))));
        interactionListener.loadListener.request.notifyAdReady(interactionListener.nativeAd);
    }
}
