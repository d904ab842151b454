// Stand-in for the Kuaishou SDK class ThemeUtils (only the members the tree uses).
package com.kwad.sdk.blocklist;

/**
 * Each method ignores its arguments and returns null, 0 or false.
 */
public class ThemeUtils {
    public static android.view.LayoutInflater createInflater(Object a0, Object a1) {return null;}
    public static android.app.Activity findActivity(android.content.Context a0) {return null;}
    public static android.content.Context getContext() {return null;}
    public static int getThemeResId(android.content.Context a0) {return 0;}
    public static Object inflate(android.content.Context a0, Object a1, android.view.ViewGroup a2, boolean a3) {return null;}
    public static com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView inflate(android.content.Context a0, Object a1, Object a2) {return null;}
    public static boolean isSupported(android.content.Context a0) {return false;}
    public static android.content.Context wrapContextIfNeed(Object a0) {return null;}
}
