// Stand-in for the Kuaishou SDK class AppUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class AppUtils {
    public static String getAppVersion(android.content.Context a0) {return null;}
}
