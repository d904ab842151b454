// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.sdk.commercial.j;

/**
 * Every method returns null, so chaining calls throws NullPointerException.
 */
public class b {
    public String atT;
    public static com.kwad.sdk.commercial.j.b Dp() {return null;}
    public com.kwad.sdk.commercial.j.b bR(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public com.kwad.sdk.commercial.j.b cW(String a0) {return null;}
    public static com.kwad.sdk.commercial.j.b cX(String a0) {return null;}
    public com.kwad.sdk.commercial.j.b cY(String a0) {return null;}
    public com.kwad.sdk.commercial.j.b cs(int a0) {return null;}
    public com.kwad.sdk.commercial.j.b ct(int a0) {return null;}
    public com.kwad.sdk.commercial.j.b cu(int a0) {return null;}
    public com.kwad.sdk.commercial.j.b cv(int a0) {return null;}
}
