// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.sdk.core.network.idc;

public class a_2 {
    public static com.kwad.sdk.core.network.idc.a_2 GA() {return null;}
    public Object ef(String a0) {return null;}
}
