// Stand-in for the Kuaishou SDK class CacheLimit (only the members the tree uses).
package com.kwad.sdk.core.videocache.strategy;

public class CacheLimit {
    public boolean isSizeAllowed(long a0) {return false;}
}
