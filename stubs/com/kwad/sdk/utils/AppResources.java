// Stand-in for the Kuaishou SDK class AppResources (only the members the tree uses).
package com.kwad.sdk.utils;

public class AppResources {
    public static int getAppIconId(android.content.Context a0) { return a0.getApplicationInfo().icon; }
    public static int getDrawableId(android.content.Context a0, String a1) { return a0.getResources().getIdentifier(a1, "drawable", a0.getPackageName()); }
    public static android.content.res.Resources getResources(android.content.Context a0) { return a0.getResources(); }
}
