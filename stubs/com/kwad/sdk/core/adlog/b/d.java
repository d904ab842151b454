// Stand-in for the Kuaishou SDK class d (only the members the tree uses).
package com.kwad.sdk.core.adlog.b;

public class d extends com.kwad.sdk.commercial.model.a_2 {
    public static com.kwad.sdk.core.adlog.b.d DK() {return null;}
    public com.kwad.sdk.core.adlog.b.d cD(int a0) {return null;}
    public com.kwad.sdk.core.adlog.b.d cE(int a0) {return null;}
    public com.kwad.sdk.core.adlog.b.d cF(int a0) {return null;}
    public void cG(Object a0) {}
    public com.kwad.sdk.core.adlog.b.d cH(int a0) {return null;}
    public d ci(com.kwad.sdk.core.response.model.AdTemplate a0) {return this;}
    public com.kwad.sdk.core.adlog.b.d dk(String a0) {return null;}
    public com.kwad.sdk.core.adlog.b.d dl(String a0) {return null;}
}
