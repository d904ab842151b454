// Stand-in for the Kuaishou SDK's KsFeedAd: its view is the plain "Ad" placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public View getFeedView(Context context) {
        return KsPlaceholder.view(context, () -> listener.onAdClicked());
    }
}
