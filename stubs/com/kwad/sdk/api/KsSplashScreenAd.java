// Stand-in for the Kuaishou SDK's KsSplashScreenAd: its view is the plain "Ad" placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = KsPlaceholder.view(context, () -> { listener.onAdClicked(); listener.onAdShowEnd(); });
        listener.onAdShowStart();
        return view;
    }
}
