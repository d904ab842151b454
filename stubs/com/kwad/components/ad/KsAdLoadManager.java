// Stand-in for the Kuaishou SDK class KsAdLoadManager (only the members the tree uses); it loads nothing.
package com.kwad.components.ad;

public class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    public static KsAdLoadManager getInstance() {return INSTANCE;}
    public void registerAds(java.util.List a0) {}
    public void loadAd(com.kwad.components.core.request.model.AdRequest a0) {}
}
