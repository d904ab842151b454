// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.sdk.commercial.i;

public class a_2 {
    public static com.kwad.sdk.commercial.i.a_2 Dl() {return null;}
    public Object bQ(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public com.kwad.sdk.commercial.i.a_2 cO(String a0) {return null;}
    public com.kwad.sdk.commercial.i.a_2 cP(String a0) {return null;}
    public com.kwad.sdk.commercial.i.a_2 cQ(String a0) {return null;}
    public com.kwad.sdk.commercial.i.a_2 cR(String a0) {return null;}
    public static class Dl {
    }
}
