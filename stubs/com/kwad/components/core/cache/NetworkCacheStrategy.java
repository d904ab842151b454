// Stand-in for the Kuaishou SDK class NetworkCacheStrategy (only the members the tree uses).
package com.kwad.components.core.cache;

public class NetworkCacheStrategy implements CacheStrategy {
    public static void loadFromNetwork(com.kwad.components.core.request.model.AdRequest a0, com.kwad.components.core.cache.CacheLoadListener a1) {}
}
