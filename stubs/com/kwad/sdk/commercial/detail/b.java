// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.sdk.commercial.detail;

public class b extends com.kwad.sdk.commercial.model.a_2 {
    public static com.kwad.sdk.commercial.detail.b De() {return null;}
    public com.kwad.sdk.commercial.model.a_2 bm(boolean a0) {return null;}
    public com.kwad.sdk.commercial.detail.b cE(String a0) {return null;}
}
