// Stand-in for the Kuaishou SDK class JsonHelper (only the members the tree uses), over JsonUtils.
package com.kwad.sdk.utils;

public class JsonHelper {
    public static void putJsonModel(org.json.JSONObject a0, String a1, Object a2) {JsonUtils.putJsonModel(a0, a1, a2);}
    public static void putValue(org.json.JSONObject a0, String a1, Object a2) {JsonUtils.putValue(a0, a1, a2);}
}
