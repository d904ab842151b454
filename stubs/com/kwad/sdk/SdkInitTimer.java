// Stand-in for the Kuaishou SDK class SdkInitTimer (only the members the tree uses).
package com.kwad.sdk;

public class SdkInitTimer {
    public static com.kwad.sdk.SdkInitTimer.Instance getInstance() {return null;}
    public static class Instance {
        public long getInitTime() {return 0;}
    }
}
