// Stand-in for the Kuaishou SDK class CacheLoadListener (only the members the tree uses).
package com.kwad.components.core.cache;

public class CacheLoadListener {
    public CacheLoadListener() {}
    public CacheLoadListener(com.kwad.components.core.request.model.AdRequest a0) {}
}
