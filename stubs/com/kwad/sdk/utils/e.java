// Stand-in for the Kuaishou SDK class e (only the members the tree uses).
package com.kwad.sdk.utils;

public class e {
    public static boolean a(android.content.Context a0, String a1, com.kwad.sdk.core.response.model.AdTemplate a2) {return false;}
    public static boolean i(android.content.Context a0, com.kwad.sdk.core.response.model.AdTemplate a1) {return false;}
}
