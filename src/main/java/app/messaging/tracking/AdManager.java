package app.messaging.tracking;

import app.messaging.tracking.cache.AdCache;

/** Click tracking of native ads: the cache is there once tracking was switched on. */
public final class AdManager {
    public static AdCache adCache;

    private AdManager() {
    }
}
