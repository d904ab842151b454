// Stand-in for the Kuaishou SDK class x (only the members the tree uses), over JsonUtils.
package com.kwad.sdk.utils;

public class x {
    public static Object b(String a0, com.kwad.sdk.core.c_2 a1) {
        com.kwad.sdk.core.b_2 m = a1.Do();
        try {
            m.parseJson(new org.json.JSONObject(a0));
        } catch (org.json.JSONException ignored) {
        }
        return m;
    }
    public static void putValue(org.json.JSONObject a0, String a1, Object a2) {JsonUtils.putValue(a0, a1, a2);}
}
