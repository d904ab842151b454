// Stand-in for the Kuaishou SDK class RewardPlayListener (only the members the tree uses).
package com.kwad.components.ad.reward.listener;

public class RewardPlayListener {
    public void onVideoSkipToEnd(long a0) {}
}
