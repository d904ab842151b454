// Stand-in for the Kuaishou SDK class StreamReader (only the members the tree uses).
package com.kwad.sdk.crash.utils;

public class StreamReader {
    public static String readString(Object a0) {return null;}
}
