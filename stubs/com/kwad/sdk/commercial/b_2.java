// Stand-in for the Kuaishou SDK class b_2 (only the members the tree uses).
package com.kwad.sdk.commercial;

public class b_2 {
    public static void d(Object a0) {}
}
