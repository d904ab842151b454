// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.sdk.core.adlog.b;

public class b extends com.kwad.sdk.commercial.model.a_2 {
    public static b DJ() {return new b();}
    public b cx(int a0) {return this;}
    public b cC(int a0) {return this;}
    public b an(long a0) {return this;}
    public b cy(Object a0) {return this;}
    public b cz(Object a0) {return this;}
    public b cA(Object a0) {return this;}
    public b dj(Object a0) {return this;}
    public b cB(Object a0) {return this;}
    public b bo(Object a0) {return this;}
    public b ch(com.kwad.sdk.core.response.model.AdTemplate a0) {return this;}
}
