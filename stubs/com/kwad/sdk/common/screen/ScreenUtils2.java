// Stand-in for the Kuaishou SDK class ScreenUtils2 (only the members the tree uses).
package com.kwad.sdk.common.screen;

public class ScreenUtils2 {
    public static int getScreenHeight(android.content.Context a0) {return 0;}
}
