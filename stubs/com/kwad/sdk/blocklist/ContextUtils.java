// Stand-in for the Kuaishou SDK class ContextUtils (only the members the tree uses).
package com.kwad.sdk.blocklist;

public class ContextUtils {
    public static ClassLoader replaceExternalClassLoader(ClassLoader a0) {return null;}
    public static android.content.res.Resources.Theme replaceTheme(android.content.res.Resources.Theme a0, android.content.res.Resources.Theme a1, int a2) {return null;}
    public static void setLoadFlags(boolean a0) {}
    public static android.content.Context wrapContextIfNeed(android.content.Context a0) {return null;}
}
