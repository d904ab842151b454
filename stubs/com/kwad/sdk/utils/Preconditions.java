// Stand-in for the Kuaishou SDK class Preconditions (only the members the tree uses).
package com.kwad.sdk.utils;

public class Preconditions {
    public static void checkAllNotNull(String a0, com.kwad.sdk.core.videocache.CacheEntry a1) {}
    public static void checkNotEmpty(String a0) {}
    public static void checkNotEmpty(String a0, String a1) {}
    public static void checkNotNull(Object a0) {}
}
