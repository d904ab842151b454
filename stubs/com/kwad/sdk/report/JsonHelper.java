// Stand-in for the Kuaishou SDK class JsonHelper (only the members the tree uses), over JsonUtils.
package com.kwad.sdk.report;

import com.kwad.sdk.utils.JsonUtils;

public class JsonHelper {
    public static void put(org.json.JSONObject a0, String a1, Object a2) {JsonUtils.putValue(a0, a1, a2);}
    public static void putValue(org.json.JSONObject a0, String a1, Object a2) {JsonUtils.putValue(a0, a1, a2);}
}
