// Stand-in for the Kuaishou SDK class KsRewardVideoAd: shows the plain "Ad" placeholder; a click on it earns the reward.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onRewardVerify();

        void onExtraRewardVerify(int type);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        KsPlaceholder.cover(activity, () -> { listener.onAdClicked(); listener.onRewardVerify(); listener.onPageDismiss(); });
        listener.onVideoPlayStart();
    }
}
