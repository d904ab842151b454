// Stand-in for the Kuaishou SDK class e (only the members the tree uses).
package com.kwad.sdk.core.response.helper;

public class e {
    public static boolean L(com.kwad.sdk.core.response.model.AdTemplate a0) {return false;}
    public static com.kwad.sdk.core.response.model.AdInfo ei(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public static boolean k(com.kwad.sdk.core.response.model.AdTemplate a0, Object a1) {return false;}
}
