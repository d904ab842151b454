// Stand-in for the Kuaishou SDK class PreferenceUtils (only the members the tree uses).
package com.kwad.sdk.utils;

/**
 * Nothing is stored: each save or put does nothing, and each getter returns null, false or zero
 * whatever default it is given.
 */
public class PreferenceUtils {
    public static boolean getBoolean(String a0, String a1, boolean a2) {return false;}
    public static String getExposureRecord() {return null;}
    public static String getImpressionRecord() {return null;}
    public static long getLastAdPushTime() {return 0;}
    public static String getShowCounter() {return null;}
    public static String getString(String a0, String a1, String a2) {return null;}
    public static String getUuid() {return null;}
    public static void putBoolean(String a0, String a1, boolean a2) {}
    public static void putString(String a0, String a1, String a2) {}
    public static void saveExposureRecord(android.content.Context a0, String a1) {}
    public static void saveImpressionRecord(android.content.Context a0, String a1) {}
    public static void savePushShowTime(long a0) {}
    public static void saveShowCounter(android.content.Context a0, String a1) {}
}
