// Stand-in for the Kuaishou SDK class HybridManager (only the members the tree uses).
package com.kwad.sdk.core.webview.hybrid;

public class HybridManager {
    public static com.kwad.sdk.core.webview.hybrid.HybridManager.Instance getInstance() {return null;}
    public static class Instance {
        public long getStartTime() {return 0;}
    }
}
