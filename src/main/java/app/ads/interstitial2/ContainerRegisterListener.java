/*
 * Runs when the NativeAd registers its container. For a non-null container it sends the SDK a win
 * notification, drops the view from the loader cache, and attaches a ViewSizeListener that records
 * the container's laid-out width.
 */
package app.ads.interstitial2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import ad.view.AdInfo2;

public class ContainerRegisterListener implements AdInfo2.ContainerRegisterCallback {
    @Override
    public void registerAd(ViewGroup viewGroup, List<View> clickableViews, FrameLayout.LayoutParams lp) {
        if (viewGroup != null) {
            // The eCPM is read from the view that onADLoaded cached under adInfo.getId(). Removing
            // that entry afterwards means a later notifyAdLoss for the same id finds no view and
            // sends no loss notice.
            int ecpm = ((NativeExpressADView) NativeExpressLoader.getLoadedViews(outer.outer)
                    .get(outer.adInfo.getId())).getECPM();
            view.sendWinNotification(ecpm);
            NativeExpressLoader.getLoadedViews(outer.outer).remove(outer.adInfo.getId());

            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewSizeListener(this, viewGroup));
        }
    }

    public final NativeExpressADView view;

    public final AdLoadListener outer;

    public ContainerRegisterListener(AdLoadListener outer,
                                     NativeExpressADView view) {
        this.outer = outer;
        this.view = view;
    }
}
