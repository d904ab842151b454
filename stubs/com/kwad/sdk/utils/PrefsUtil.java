// Stand-in for the Kuaishou SDK class PrefsUtil (only the members the tree uses).
package com.kwad.sdk.utils;

public class PrefsUtil {
    public static android.content.SharedPreferences getSharedPreferences(String a0) {return null;}
}
