// Stand-in for the Kuaishou SDK class AdSwitchManager (only the members the tree uses).
package com.kwad.components.core.util;

public class AdSwitchManager {
    public static com.kwad.components.core.util.AdSwitchManager.Instance getInstance() {return null;}
    public static class Instance {
        public int getMode() {return 0;}
        public boolean isSwitchOn(com.kwad.sdk.internal.api.SceneImpl a0, String a1) {return false;}
    }
}
