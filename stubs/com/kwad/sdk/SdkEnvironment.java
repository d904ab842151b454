// Stand-in for the Kuaishou SDK class SdkEnvironment (only the members the tree uses).
package com.kwad.sdk;

public class SdkEnvironment {
    public static com.kwad.sdk.SdkEnvironment.Instance getInstance() {return null;}
    public static class Instance {
        public boolean isDebug() {return false;}
    }
}
