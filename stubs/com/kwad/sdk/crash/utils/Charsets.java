// Stand-in for the Kuaishou SDK class Charsets (only the members the tree uses).
package com.kwad.sdk.crash.utils;

public class Charsets {
    public static Object US_ASCII;
}
