// Stand-in for the Kuaishou SDK's KsInterstitialAd: shows the plain "Ad" placeholder over the activity.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        KsPlaceholder.cover(activity, () -> { listener.onAdClicked(); listener.onAdClosed(); });
        listener.onAdShow();
    }
}
