// Stand-in for the Kuaishou SDK class CacheEntry (only the members the tree uses).
package com.kwad.sdk.core.videocache;

public class CacheEntry {
    public String length;
    public String mime;
    public String url;
    public CacheEntry() {}
    public CacheEntry(String a0, long a1, String a2) {}
}
