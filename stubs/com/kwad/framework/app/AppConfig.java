// Stand-in for the Kuaishou SDK class AppConfig (only the members the tree uses).
package com.kwad.framework.app;

public class AppConfig {
    public static boolean isDebug;
    public static class IsDebug {
    }
}
