// Stand-in for the Kuaishou SDK class LogConfig (only the members the tree uses).
package com.kwad.sdk.core.log;

public class LogConfig {
    public static boolean isDebug;
    public static class IsDebug {
        public Object booleanValue() {return null;}
    }
}
