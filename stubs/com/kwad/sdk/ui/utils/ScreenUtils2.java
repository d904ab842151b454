// Stand-in for the Kuaishou SDK class ScreenUtils2 (only the members the tree uses).
package com.kwad.sdk.ui.utils;

public class ScreenUtils2 {
    public static float px2dip(Object a0, float a1) {return 0;}
}
