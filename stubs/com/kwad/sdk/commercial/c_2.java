// Stand-in for the Kuaishou SDK class c_2 (only the members the tree uses).
package com.kwad.sdk.commercial;

public class c_2 {
    public static com.kwad.sdk.commercial.c_2 Db() {return new c_2();}
    public com.kwad.sdk.commercial.c_2 N(String a0, String a1) {return this;}
    public com.kwad.sdk.commercial.c_2 a(Object a0) {return this;}
    public com.kwad.sdk.commercial.c_2 cA(Object a0, Object a1) {return this;}
    public com.kwad.sdk.commercial.c_2 cA(String a0) {return this;}
    public com.kwad.sdk.commercial.c_2 i(double a0) {return this;}
    public com.kwad.sdk.commercial.c_2 j(double a0) {return this;}
    public Object u(Object a0) {return this;}
}
