// Stand-in for the Kuaishou SDK's KsFullScreenVideoAd: shows the plain "Ad" placeholder over the activity.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    /**
     * Play start is reported as soon as the placeholder is added, and a click reports a click and
     * then a dismissal, whereas the SDK plays a video first.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        KsPlaceholder.cover(activity, () -> { listener.onAdClicked(); listener.onPageDismiss(); });
        listener.onVideoPlayStart();
    }
}
