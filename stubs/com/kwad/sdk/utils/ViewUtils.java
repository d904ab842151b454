// Stand-in for the Kuaishou SDK class ViewUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class ViewUtils {
    public static boolean isViewVisible(android.view.View a0, int a1) {return false;}
}
