// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.sdk.commercial.action;

/**
 * Dc makes a new instance; the setters ignore arguments and return this.
 */
public class b extends com.kwad.sdk.commercial.model.a_2 {
    public static com.kwad.sdk.commercial.action.b Dc() {return new b();}
    public com.kwad.sdk.commercial.action.b al(long a0) {return this;}
    public com.kwad.sdk.commercial.action.b bp(com.kwad.sdk.core.response.model.AdTemplate a0) {return this;}
    public com.kwad.sdk.commercial.action.b ch(int a0) {return this;}
    public com.kwad.sdk.commercial.action.b ci(int a0) {return this;}
    public com.kwad.sdk.commercial.action.b cj(int a0) {return this;}
    public com.kwad.sdk.commercial.action.b setErrorCode(int a0) {return this;}
    public com.kwad.sdk.commercial.model.a_2 setErrorMsg(String a0) {return this;}
}
