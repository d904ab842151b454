package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class RewardVideoAd extends BiddingAd {
    private final Context context;
    private final RewardVideoAdListener listener;

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
        void onAdSkip(float playScale);
        void onRewardVerify(boolean rewarded);
        void onAdLoaded();
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) { this(context, adPlaceId, listener); }
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) { this.context = context; this.listener = listener; }

    public void load() { listener.onAdLoaded(); listener.onVideoDownloadSuccess(); }

    /** Covers the activity with the placeholder; a click on it reports the click, the reward and the close. */
    public void show() {
        AdPlaceholder.cover(context instanceof Activity ? (Activity) context : null, () -> {
            listener.onAdClick();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
        listener.onAdShow();
    }
}
