// Stand-in for the Kuaishou SDK class KsRewardVideoAd (only the members the tree uses).
package com.kwad.sdk.api;

public class KsRewardVideoAd {
    public static class RewardAdInteractionListener {
        public void onExtraRewardVerify(Object a0) {}
    }
}
