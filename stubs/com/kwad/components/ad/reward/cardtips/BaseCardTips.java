// Stand-in for the Kuaishou SDK class BaseCardTips (only the members the tree uses).
package com.kwad.components.ad.reward.cardtips;

public class BaseCardTips {
    public void bind(com.kwad.components.ad.reward.cardtips.RewardModel a0) {}
    public android.view.ViewGroup getRootView() {return null;}
}
