// Stand-in for the Kuaishou SDK class VideoCacheProxy (only the members the tree uses).
package com.kwad.sdk.core.videocache;

public class VideoCacheProxy {
    public boolean isCached(String a0) {return false;}
    public boolean preload(String a0, int a1, Object a2, Object a3) {return false;}
}
