// Stand-in for the Kuaishou SDK class RewardPlayListener (only the members the tree uses).
package com.kwad.components.ad.reward.listener;

public class RewardPlayListener {
    public void onVideoPlayStart() {}
    public void onVideoPlayError(int a0, int a1) {}
    public void onVideoPlayEnd() {}
    public void onVideoSkipToEnd(long a0) {}
    public void requestClose() {}
}
