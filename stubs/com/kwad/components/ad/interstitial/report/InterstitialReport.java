// Stand-in for the Kuaishou SDK class InterstitialReport (only the members the tree uses).
package com.kwad.components.ad.interstitial.report;

public class InterstitialReport {
    public static com.kwad.components.ad.interstitial.report.InterstitialReport.Instance getInstance() {return null;}
    public static class Instance {
        public void reportPreloadFailed(com.kwad.sdk.core.response.model.AdTemplate a0, String a1) {}
        public void reportPreloadStart(com.kwad.sdk.core.response.model.AdTemplate a0) {}
    }
}
