// Stand-in for the Kuaishou SDK class PluginContextUtils (only the members the tree uses).
package com.kwad.library.plugin.context;

public class PluginContextUtils {
    public static android.content.Context wrapApplicationContext(android.content.Context a0, String a1) {return null;}
    public static ClassLoader wrapClassLoader(ClassLoader a0, String a1) {return null;}
    public static android.content.res.Resources wrapResources(android.content.res.Resources a0, String a1) {return null;}
    public static Object wrapSystemService(Object a0, String a1, Object a2) {return null;}
    public static android.content.res.Resources.Theme wrapTheme(android.content.res.Resources.Theme a0, android.content.res.Resources.Theme a1, int a2, String a3) {return null;}
}
