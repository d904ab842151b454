// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.components.core;

public class a_2 {
    public static boolean LC;
    public static boolean LF;
}
