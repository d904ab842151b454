// Stand-in for the Kuaishou SDK class ScreenUtils2 (only the members the tree uses).
package com.kwad.sdk.screen.util;

public class ScreenUtils2 {
    public static int dip2px(android.content.Context a0, float a1) {return 0;}
}
