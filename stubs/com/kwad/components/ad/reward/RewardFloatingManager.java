// Stand-in for the Kuaishou SDK class RewardFloatingManager (only the members the tree uses).
package com.kwad.components.ad.reward;

public class RewardFloatingManager {
    public static com.kwad.components.ad.reward.RewardFloatingManager.Instance getInstance() {return null;}
    public static class Instance {
        public void addListener(com.kwad.components.ad.reward.listener.PlayableSourceListener a0) {}
        public void dismiss() {}
        public void notifyPlayableSource(com.kwad.components.core.playable.PlayableSource a0) {}
        public void removeListener(com.kwad.components.ad.reward.listener.PlayableSourceListener a0) {}
    }
}
