// Stand-in for the Kuaishou SDK class RewardListenerHolder (only the members the tree uses).
package com.kwad.components.ad.reward.listener;

public class RewardListenerHolder {
    public static com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener getListener(Object a0) {return null;}
}
