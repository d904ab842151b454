// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.sdk.core.adlog.c;

public class a_2 {
    public Object NR;
    public com.kwad.sdk.core.adlog.c.a_2 NS;
    public Object NT;
    public Object NU;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public Object aub;
    public Object avA;
    public Object avG;
    public Object avI;
    public Object avK;
    public Object avM;
    public Object avO;
    public Object avd;
    public Object ave;
    public Object avf;
    public Object avo;
    public Object avw;
    public Object avx;
    public Object avy;
    public Object avz;
    public Object downloadSource;
    public Object lH;
    public Object lJ;
    public Object lK;
    public Object xl;
    public void a(com.kwad.sdk.core.response.model.AdTemplate a0, String a1, String a2, com.kwad.sdk.f.a_2<com.kwad.sdk.core.track.AdTrackLog> a3) {}
    public void cI(int a0) {}
}
