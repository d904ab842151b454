/*
 * Hooks the native ad's view registration so that a show event for the request is sent through
 * Inspent.tjShowEvent; the binder, asset views and click layout parameters are not used.
 */
package ad.express.loader2;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

import ad.view.AdInfo2;
import ad.view.AdViewBinder;

class ExposureListener implements AdInfo2.ExposureCallback {
    private final InteractionListener listener;

    ExposureListener(InteractionListener listener) {
        this.listener=listener;
    }
    @Override
    public void registerAd(AdViewBinder binder, List<View> assets, FrameLayout.LayoutParams clickLayoutParams) {
        Inspent.tjShowEvent(listener.loadListener.request);
    }
}
