// Stand-in for the Kuaishou SDK class CacheStrategy (only the members the tree uses).
package com.kwad.components.core.cache;

public interface CacheStrategy {
    default String getName() {return null;}
    default void handle(com.kwad.components.core.request.model.AdRequest a0) {}
}
