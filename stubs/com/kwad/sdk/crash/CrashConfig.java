// Stand-in for the Kuaishou SDK class CrashConfig (only the members the tree uses): one config, with no class names
// set to include or exclude.
package com.kwad.sdk.crash;

public class CrashConfig {
    private static final Instance INSTANCE = new Instance();
    public static com.kwad.sdk.crash.CrashConfig.Instance getInstance() {return INSTANCE;}
    public static class Instance {
        public java.util.List<String> getExcludedNames() {return java.util.Collections.emptyList();}
        public String[] getIncludedNames() {return new String[0];}
    }
}
