// Stand-in for the Kuaishou SDK class FrameworkConfig (only the members the tree uses).
package com.kwad.framework.base;

public class FrameworkConfig {
    public static boolean isDebug;
    public static class IsDebug {
    }
}
