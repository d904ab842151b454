// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.sdk.commercial.g;

public class b extends com.kwad.sdk.commercial.c.a_2 {
    public static b Di() {return new b();}
    public b cp(int a0) {return this;}
    public b cM(String a0) {return this;}
    public b cq(int a0) {return this;}
}
