// Stand-in for the Kuaishou SDK class RewardFloatingManager (only the members the tree uses).
package com.kwad.components.ad.reward;

public class RewardFloatingManager {
    private static final Instance INSTANCE = new Instance();
    public static Instance getInstance() {return INSTANCE;}
    public static class Instance {
        public void addListener(com.kwad.components.ad.reward.listener.PlayableSourceListener a0) {}
        public void dismiss() {}
        public void notifyPlayableSource(com.kwad.components.core.playable.PlayableSource a0) {}
        public void removeListener(com.kwad.components.ad.reward.listener.PlayableSourceListener a0) {}
    }
}
