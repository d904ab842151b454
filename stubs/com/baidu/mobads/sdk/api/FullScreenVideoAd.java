package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class FullScreenVideoAd extends BiddingAd {
    private final FullScreenVideoAdListener listener;

    public interface FullScreenVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdSkip(float playScale);
        void onAdLoaded();
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) { this.listener = listener; }
    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) { this(context, adPlaceId, listener); }

    public void load() { listener.onAdLoaded(); listener.onVideoDownloadSuccess(); }

    /** No activity is at hand: the ad plays through at once. */
    public void show() { listener.onAdShow(); listener.playCompletion(); listener.onAdClose(1f); }
}
