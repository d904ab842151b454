// Stand-in for the Kuaishou SDK class SboxTable (only the members the tree uses).
package com.kwad.components.core.codec;

public class SboxTable {
    public static int[] VALUES;
}
