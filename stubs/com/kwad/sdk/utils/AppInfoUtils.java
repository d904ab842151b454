// Stand-in for the Kuaishou SDK class AppInfoUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class AppInfoUtils {
    public static String getAppVersion(android.content.Context a0) {return null;}
}
