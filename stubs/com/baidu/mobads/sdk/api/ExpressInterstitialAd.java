package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class ExpressInterstitialAd extends BiddingAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {}

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() { listener.onADLoaded(); listener.onAdCacheSuccess(); }

    /** Covers the activity with the placeholder; a click on it reports the click and the close. */
    public void show(Activity activity) {
        AdPlaceholder.cover(activity, () -> { listener.onAdClick(); listener.onAdClose(); });
        listener.onADExposed();
    }
}
