// Stand-in for the Kuaishou SDK class AdShowRecorder (only the members the tree uses).
package com.kwad.sdk.core.local;

public class AdShowRecorder {
    public static void getInstance() {}
    public static void recordShow(com.kwad.sdk.core.response.model.AdTemplate a0) {}
    public static class getInstance {
    }
    public static class recordShow {
    }
}
