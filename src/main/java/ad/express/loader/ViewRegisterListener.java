package ad.express.loader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.d.wa.StringDecoder;

import java.util.List;

import ad.box.util.BoxAdLoader;
import ad.view.AdInfo2;
import ad.view.AdViewBinder;

public class ViewRegisterListener implements AdInfo2.ExposureCallback{
    public final ExpressInteractionListener interactionListener;

    public ViewRegisterListener(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void registerAd(AdViewBinder binder, List<View> besides,FrameLayout.LayoutParams lp) {
        View view = binder.getRootView();
        // The ad is looked up again in the loader's cache by request id. The win price comes from
        // BoxAdLoader applied to the Integer bid in its media extra info.
        if (interactionListener.loadListener.request.isBidding()) {
            ExpressAdLoader.getAdCache(interactionListener.loadListener.loader).get(interactionListener.loadListener.request.getId())
                    .win((double) BoxAdLoader.getWinPrice((Integer) ExpressAdLoader.getAdCache(interactionListener.loadListener.loader)
                            .get(interactionListener.loadListener.request.getId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 124))));
        }

        // Without a root view, no dislike callback is installed for this ad.
        if (view != null) {
            ExpressAdLoader.showExpressAd(interactionListener.loadListener.loader, interactionListener.ad, (ViewGroup) view, interactionListener.loadListener.request);
        }
    }

}
