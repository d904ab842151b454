// Stand-in for the Kuaishou SDK's KsDrawAd: its view is the plain "Ad" placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public View getDrawView(Context context) {
        return KsPlaceholder.view(context, () -> listener.onAdClicked());
    }
}
