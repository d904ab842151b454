// Stand-in for the Kuaishou SDK class ScreenUtils2 (only the members the tree uses).
package com.kwad.sdk.view.utils;

public class ScreenUtils2 {
    public static int[] getViewLocation(android.view.View a0) {return null;}
}
