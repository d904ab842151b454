// Stand-in for the Kuaishou SDK class RewardTkComponent (only the members the tree uses).
package com.kwad.components.ad.reward.tkview;

public class RewardTkComponent {
    public long onSkipToEnd() {return 0;}
}
