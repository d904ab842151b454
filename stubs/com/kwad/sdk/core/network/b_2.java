// Stand-in for the Kuaishou SDK class b_2 (only the members the tree uses).
package com.kwad.sdk.core.network;

public class b_2 {
    public com.kwad.sdk.core.network.b_2.H_2 h_2;
    public void buildBaseBody() {}
    public void buildBaseHeader() {}
    public String getUrl() {return null;}
    public void putBody(String a0, Object a1) {}
    public static class H_2 {
        public String Ab() {return null;}
    }
}
