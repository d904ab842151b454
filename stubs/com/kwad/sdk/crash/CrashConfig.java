// Stand-in for the Kuaishou SDK class CrashConfig (only the members the tree uses).
package com.kwad.sdk.crash;

public class CrashConfig {
    public static com.kwad.sdk.crash.CrashConfig.Instance getInstance() {return null;}
    public static class Instance {
        public java.util.List<String> getExcludedNames() {return null;}
        public String[] getIncludedNames() {return null;}
    }
}
