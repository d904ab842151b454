package ad.express.loader;

import com.quaneto.adapter.HeadlineAdAdapter;

import ad.bridge.AdRequest;
import app.codec.StringCipher;
import app.util.Logger2;

public class NativeCloseListener implements AdRequest.NativeCloseListener {
    public final ExpressInteractionListener interactionListener;

    public NativeCloseListener(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void nativeClose() {
        if (interactionListener.ad != null) {
            // Removal comes before destroy, so later cache lookups, such as a bid loss report in
            // removeAd, no longer find the destroyed ad.
            ExpressAdLoader.getAdCache(interactionListener.loadListener.loader).remove(interactionListener.loadListener.request.getId());
            interactionListener.ad.destroy();
            Logger2.debug(HeadlineAdAdapter.TAG, StringCipher.decrypt2(new byte[]{},149));
        }
    }
}
