// Stand-in for the Kuaishou SDK class RewardConfigHelper (only the members the tree uses).
package com.kwad.components.ad.reward.config;

public class RewardConfigHelper {
    public static long getCouponShowDuration() {return 0;}
}
