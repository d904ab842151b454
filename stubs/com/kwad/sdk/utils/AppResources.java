// Stand-in for the Kuaishou SDK class AppResources (only the members the tree uses).
package com.kwad.sdk.utils;

public class AppResources {
    public static Object getAppIconId(android.content.Context a0) {return null;}
    public static Object getDrawableId(android.content.Context a0, String a1) {return null;}
    public static com.kwad.sdk.utils.AppResources.Resources getResources(android.content.Context a0) {return null;}
    public static class Resources {
    }
}
