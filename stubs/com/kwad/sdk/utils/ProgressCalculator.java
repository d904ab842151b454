// Stand-in for the Kuaishou SDK class ProgressCalculator (only the members the tree uses).
package com.kwad.sdk.utils;

public class ProgressCalculator {
    public static int calculate(long a0, Object a1, boolean a2, int a3) {return 0;}
}
