/*
 * Accepts a size when it is at most a fixed positive maximum.
 */
package com.kwad.sdk.core.videocache.strategy;

import app.crypt.ooooOooo;

/**
 * Limits the cache by a maximum size.
 */
public final class MaxSizeLimit extends CacheLimit {

    private final long maxSize;

    public MaxSizeLimit(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(ooooOooo.ooooOooo(new byte[]{}, 161));
        }
        this.maxSize = maxSize;
    }

    @Override
    public final boolean isSizeAllowed(long size) {
        // The bound is inclusive: with maxSize 100, size 100 passes and 101 fails.
        return size <= maxSize;
    }

}
