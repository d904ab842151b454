// Stand-in for the Kuaishou SDK class ScreenUtils (only the members the tree uses).
package com.kwad.sdk.display.util;

public class ScreenUtils {
    public static boolean isFullScreen(android.app.Activity a0) {return false;}
}
