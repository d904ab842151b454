// Stand-in for the Kuaishou SDK class h_2 (only the members the tree uses).
package com.kwad.sdk;

public class h_2 {
    public static String Aa() {return null;}
}
