/*
 * Shows the ads behind a merged id string as one horizontal row of ClosableAdViews, each with an
 * equal share of the width. The constructor looks the requests up through AdManager2 and builds a
 * view for each one that has ad data. showAd then registers each view's binder and reports the row
 * to the host under the merged ids. Each child's close listener points back here, so closing one
 * ad closes the row.
 */
package ad.nativeview;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;
import ads.ui.nativead.AdOverlay;
import ads.ui.nativead.CloseListener;

/** Two ads merged into one slot, drawn side by side; closing either closes the pair. */
public class DualAdFrameView extends LinearLayout implements AdOverlay {
    private final List<ClosableAdView> views = new ArrayList<>();
    private final String mergedAdIds;
    private CloseListener closeListener;

    public DualAdFrameView(Context context, String mergedAdIds) {
        super(context);
        this.mergedAdIds = mergedAdIds;
        setOrientation(HORIZONTAL);
        List<AdRequest> requests = AdManager2.getInstance().findAdsByIds(mergedAdIds);
        // A null lookup leaves the row empty, and showAd and closeAd then act on no views.
        if (requests == null) {
            return;
        }
        for (AdRequest request : requests) {
            NativeAd ad = (NativeAd) AdManager2.getInstance().getAdInfo(request);
            if (ad != null) {
                ClosableAdView view = new ClosableAdView(context, ad);
                view.setOnCloseListener(this::closeAd);
                views.add(view);
                // A width of 0 with weight 1 splits the row evenly, so two ads get half each.
                addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    @Override
    public void setOnCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    @Override
    public void showAd(ActivityHost hostContext) {
        for (ClosableAdView view : views) {
            view.registerView(view.viewBinder.build());
        }
        hostContext.onViewEvent(this, mergedAdIds);
    }

    @Override
    public void closeAd() {
        // The list is copied and cleared before closing, so if a child's close listener re-enters
        // this method, that call finds no views left.
        List<ClosableAdView> open = new ArrayList<>(views);
        views.clear();
        for (ClosableAdView view : open) {
            view.closeAd();
        }
        removeAllViews();
        if (closeListener != null) {
            // The listener is cleared before it runs, so it fires at most once even if closeAd is
            // reached again.
            CloseListener listener = closeListener;
            closeListener = null;
            listener.onClose();
        }
    }

    @Override
    public void onClick() {
        for (ClosableAdView view : views) {
            view.onClick();
        }
    }
}
