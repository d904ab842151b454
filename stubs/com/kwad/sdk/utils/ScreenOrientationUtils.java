// Stand-in for the Kuaishou SDK class ScreenOrientationUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class ScreenOrientationUtils {
    public static boolean isOrientationPortrait() {return false;}
}
