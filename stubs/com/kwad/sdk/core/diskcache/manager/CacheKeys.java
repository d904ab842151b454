// Stand-in for the Kuaishou SDK class CacheKeys (only the members the tree uses).
package com.kwad.sdk.core.diskcache.manager;

public class CacheKeys {
    public static String keyOf(String a0) {return null;}
}
