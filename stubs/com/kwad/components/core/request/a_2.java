// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.components.core.request;

public class a_2 {
    public a_2() {}
    public a_2(com.kwad.components.core.request.model.a_2 a0) {}
    public String getUrl() {return null;}
    public void putBody(String a0, long a1) {}
}
