// Stand-in for the Kuaishou SDK class PlayableSourceAdapter (only the members the tree uses).
package com.kwad.components.ad.reward.listener;

public class PlayableSourceAdapter implements com.kwad.components.ad.reward.listener.PlayableSourceListener {
    public void onBind() {}
    public void onPlayableResume() {}
    public void onPlayableSource(com.kwad.components.core.playable.PlayableSource a0, com.kwad.components.ad.reward.listener.PlayableErrorCallback a1) {}
}
