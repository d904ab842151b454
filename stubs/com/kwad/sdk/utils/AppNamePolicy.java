// Stand-in for the Kuaishou SDK class AppNamePolicy (only the members the tree uses).
package com.kwad.sdk.utils;

public class AppNamePolicy {
    public static boolean canLoadAppName(Object a0, String a1) {return false;}
}
