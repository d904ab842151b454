// Stand-in for the Kuaishou SDK class LocalCacheStrategy (only the members the tree uses).
package com.kwad.components.core.cache;

public class LocalCacheStrategy implements CacheStrategy {
}
