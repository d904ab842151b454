// Stand-in for the Kuaishou SDK class ScreenUtils2 (only the members the tree uses).
package com.kwad.sdk.ui.screen;

public class ScreenUtils2 {
    public static float getDensity(Object a0) {return 0;}
    public static float getScreenHeight(Object a0) {return 0;}
    public static Object getScreenWidth(Object a0) {return null;}
}
