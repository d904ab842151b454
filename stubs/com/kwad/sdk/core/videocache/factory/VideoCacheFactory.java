// Stand-in for the Kuaishou SDK class VideoCacheFactory (only the members the tree uses).
package com.kwad.sdk.core.videocache.factory;

public class VideoCacheFactory {
    public static com.kwad.sdk.core.videocache.VideoCacheProxy getDefaultProxy(Object a0) {return null;}
    public static com.kwad.sdk.core.videocache.VideoCacheProxy getProxy(Object a0, int a1, int a2) {return null;}
}
