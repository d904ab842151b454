// Stand-in for the Kuaishou SDK class KsAdLoadManager (only the members the tree uses).
package com.kwad.components.ad;

public class KsAdLoadManager {
    public static com.kwad.components.ad.KsAdLoadManager.Instance getInstance() {return null;}
    public static class Instance {
        public void registerAds(java.util.List a0) {}
    }
}
