// Stand-in for the Kuaishou SDK class c_2 (only the members the tree uses).
package com.kwad.sdk.core.adlog;

public class c_2 {
    public static void b(com.kwad.sdk.core.response.model.AdTemplate a0, int a1, Object a2) {}
    public static java.io.File e(com.kwad.sdk.core.response.model.AdTemplate a0, Object a1, Object a2) {return null;}
    public static void i(com.kwad.sdk.core.response.model.AdTemplate a0, Object a1) {}
    public static void j(com.kwad.sdk.core.response.model.AdTemplate a0, org.json.JSONObject a1) {}
    public static void k(com.kwad.sdk.core.response.model.AdTemplate a0, org.json.JSONObject a1) {}
    public static void p(com.kwad.sdk.core.response.model.AdTemplate a0, int a1) {}
}
