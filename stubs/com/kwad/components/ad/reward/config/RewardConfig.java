// Stand-in for the Kuaishou SDK class RewardConfig (only the members the tree uses).
package com.kwad.components.ad.reward.config;

public class RewardConfig {
    public static int getStepIndex() {return 0;}
}
