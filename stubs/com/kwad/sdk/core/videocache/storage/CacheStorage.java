// Stand-in for the Kuaishou SDK class CacheStorage (only the members the tree uses).
package com.kwad.sdk.core.videocache.storage;

public interface CacheStorage {
    default com.kwad.sdk.core.videocache.CacheEntry query(String a0) {return null;}
    default void save(String a0, com.kwad.sdk.core.videocache.CacheEntry a1) {}
}
