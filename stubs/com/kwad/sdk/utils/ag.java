// Stand-in for the Kuaishou SDK class ag (only the members the tree uses).
package com.kwad.sdk.utils;

public class ag {
    public static class a_2 {
    }
}
