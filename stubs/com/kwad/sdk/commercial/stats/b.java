// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.sdk.commercial.stats;

/**
 * Every method ignores its arguments and returns null.
 */
public class b extends com.kwad.sdk.commercial.model.a_2 {
    public static com.kwad.sdk.commercial.stats.b Dd() {return null;}
    public com.kwad.sdk.commercial.stats.b cC(String a0) {return null;}
    public com.kwad.sdk.commercial.stats.b cD(String a0) {return null;}
    public com.kwad.sdk.commercial.stats.b ck(int a0) {return null;}
    public com.kwad.sdk.commercial.stats.b cl(int a0) {return null;}
    public com.kwad.sdk.commercial.stats.b cm(int a0) {return null;}
    public com.kwad.sdk.commercial.stats.b setErrorCode(int a0) {return null;}
    public com.kwad.sdk.commercial.model.a_2 setErrorMsg(String a0) {return null;}
}
