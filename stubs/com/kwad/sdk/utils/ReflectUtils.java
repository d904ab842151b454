// Stand-in for the Kuaishou SDK class ReflectUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class ReflectUtils {
    public static Object callMethod(Object a0, String a1) {return null;}
    public static void callMethod(android.content.res.AssetManager a0, String a1, String a2) {}
    public static Object callStaticMethod(Object a0, String a1) {return null;}
    public static boolean classExists(String a0) {return false;}
    public static Object createInstance(Object a0, android.content.res.AssetManager a1, android.util.DisplayMetrics a2, android.content.res.Configuration a3) {return null;}
    public static Object createInstanceByName(String a0, android.content.res.AssetManager a1, android.util.DisplayMetrics a2, android.content.res.Configuration a3) {return null;}
    public static android.content.Context findApplicationContext() {return null;}
    public static android.content.res.AssetManager forName(String a0) {return null;}
    public static Object getField(android.content.pm.ApplicationInfo a0, String a1) {return null;}
    public static Object getFieldValue(android.content.res.Resources a0, String a1) {return null;}
    public static Object getFieldValue(androidx.appcompat.view.ContextThemeWrapper a0, String a1, String a2) {return null;}
    public static void invokeMethod(Object a0, String a1, String a2) {}
    public static Class<?> loadClass(String a0, ClassLoader a1) {return null;}
    public static Object newInstance(Object a0) {return null;}
    public static void setFieldByName(Object a0, String a1, Object a2) {}
    public static void setFieldValue(Object a0, Object a1, Object a2) {}
}
