// Stand-in for the Kuaishou SDK class ai (only the members the tree uses).
package com.kwad.sdk.utils;

public class ai {
    public static String ac(java.io.File a0) {return null;}
}
