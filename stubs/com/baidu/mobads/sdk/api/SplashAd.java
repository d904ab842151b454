package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class SplashAd extends BiddingAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) { this.listener = listener; }

    public void load() { listener.onADLoaded(); listener.onAdCacheSuccess(); }

    /** Shows the placeholder; a click on it reports the click and the dismissal. */
    public void show(ViewGroup container) {
        container.removeAllViews();
        container.addView(AdPlaceholder.create(container.getContext(), v -> { listener.onAdClick(); listener.onAdDismissed(); }));
        listener.onAdPresent();
        listener.onAdExposed();
    }

    public void loadAndShow(ViewGroup container) {
        load();
        show(container);
    }

    public void destroy() {}
}
