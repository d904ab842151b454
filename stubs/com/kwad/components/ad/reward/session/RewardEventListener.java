// Stand-in for the Kuaishou SDK class RewardEventListener (only the members the tree uses).
package com.kwad.components.ad.reward.session;

public class RewardEventListener {
    public void onEvent(com.kwad.components.ad.reward.session.RewardEvent a0) {}
    public void onRewardEvent(com.kwad.components.ad.reward.session.RewardEvent a0) {}
}
