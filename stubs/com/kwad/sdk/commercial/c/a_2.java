// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.sdk.commercial.c;

public class a_2 {
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate a0) {}
    public a_2 setErrorCode(int a0) {return this;}
    public a_2 setErrorMsg(String a0) {return this;}
}
