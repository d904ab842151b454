// Stand-in for the Kuaishou SDK class PlayerViewProvider (only the members the tree uses).
package com.kwad.components.ad.reward.player;

public class PlayerViewProvider {
    public android.view.View getPlayerView(Object a0) {return null;}
    public void release() {}
}
