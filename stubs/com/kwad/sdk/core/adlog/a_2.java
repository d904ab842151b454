// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.sdk.core.adlog;

public class a_2 {
    public static class a_3 extends com.kwad.sdk.core.adlog.c.a_2 {
    }
}
