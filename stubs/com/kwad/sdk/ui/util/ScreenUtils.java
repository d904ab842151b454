// Stand-in for the Kuaishou SDK class ScreenUtils (only the members the tree uses).
package com.kwad.sdk.ui.util;

public class ScreenUtils {
    public static int getScreenHeight(android.app.Activity a0) {return a0.getResources().getDisplayMetrics().heightPixels;}
    public static int getScreenWidth(android.app.Activity a0) {return a0.getResources().getDisplayMetrics().widthPixels;}
    public static int getLayoutGravity(com.kwad.components.core.video.DetailVideoView a0) {return 0;}
    public static void setLayoutGravity(com.kwad.components.core.video.DetailVideoView a0, int a1) {}
}
