// Stand-in for the Kuaishou SDK class x (only the members the tree uses).
package com.kwad.sdk.utils;

public class x {
    public static Object b(String a0, com.kwad.sdk.core.c_2 a1) {return null;}
    public static void putValue(org.json.JSONObject a0, String a1, Object a2) {}
}
