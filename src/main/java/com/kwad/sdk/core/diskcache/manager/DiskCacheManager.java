/*
 * Lazily opens one disk LRU cache with one value per entry and a 200 MB limit in the app cache
 * directory. It exposes URL-keyed prefetch, file lookup, store, remove and wipe operations. Each
 * operation first calls initFailed, which gets the context from ServiceProvider and retries init
 * until the cache opens. While the cache is not open, operations return false or null, or do
 * nothing. URLs become keys through CacheKeys.keyOf, and CacheFiles does the downloads and file
 * access.
 */
package com.kwad.sdk.core.diskcache.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.wa.StringDecoder;
import com.kwad.sdk.core.diskcache.io.DiskLruCache;
import com.kwad.sdk.core.network.http.AdDownloader;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.DiskUtils;
import com.kwad.sdk.utils.Preconditions;

import java.io.File;
import java.io.IOException;

public final class DiskCacheManager {

    public static DiskCacheManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DiskLruCache cache;

    private DiskCacheManager() {}

    /**
     * Failures leave cache null, so every call retries opening; once open, init returns at once.
     */
    private boolean initFailed() {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        init(context);
        return cache == null;
    }

    @Nullable
    private File getCacheFile(String key) {
        if (!initFailed() && !TextUtils.isEmpty(key)) {
            return CacheFiles.fileOf(cache, key);
        } else {
            return null;
        }
    }

    /**
     * 初始化
     */
    private synchronized void init(Context context) {
        // A null context is a no-op that initFailed then reports as failure.
        if (cache != null || context == null) {
            return;
        }
        try {
            File directory = DiskUtils.getCacheDir(context);
            int appVersion = 1;
            int valueCount = 1;
            // 200 * 1024 * 1024 is 209,715,200 bytes, which fits in an int before widening to
            // long.
            long maxSize = 200 * 1024 * 1024; //最大200M缓存
            cache = DiskLruCache.open(directory, appVersion, valueCount, maxSize);
        } catch (Throwable t) {
            //ignore
        }
    }

    public boolean prefetch(String url, AdDownloader.DownloadResult result) {
        if (!initFailed() && !TextUtils.isEmpty(url)) {
            String key = CacheKeys.keyOf(url);
            // A successful download is not enough; the result also needs the cached file to exist
            // on disk.
            if (CacheFiles.download(cache, url, key, result)) {
                File file = getCacheFile(key);
                return file != null && file.exists();
            }
        }
        return false;
    }

    public boolean prefetchByKey(String url, @NonNull String key, AdDownloader.DownloadResult result) {
        if (!initFailed() && !TextUtils.isEmpty(url)) {
            // The entry is keyed by the supplied key rather than by the download URL, so
            // getFile(url) will not find it unless they match.
            String cacheKey = CacheKeys.keyOf(key);
            if (CacheFiles.download(cache, url, cacheKey, result)) {
                File file = getCacheFile(cacheKey);
                return file != null && file.exists();
            }
        }
        return false;
    }

    @Nullable
    public File getFile(String url) {
        if (!initFailed() && !TextUtils.isEmpty(url)) {
            return getCacheFile(CacheKeys.keyOf(url));
        } else {
            return null;
        }
    }

    //CHECKSTYLE: OFF
    public void cache(String url) {
        if (!initFailed() && !TextUtils.isEmpty(url)) {
            CacheFiles.store(cache, url, CacheKeys.keyOf(url));
        }
    }

    public void delete() {
        if (initFailed()) {
            return;
        }
        try {
            cache.delete();
        } catch (IOException e) {
            //ignore
        }
    }

    public boolean remove(String url) {
        if (initFailed()) {
            return false;
        }
        try {
            Preconditions.checkNotEmpty(url, StringDecoder.decode(new byte[]{}, 97));
            String key = CacheKeys.keyOf(url);
            // The result comes from the cache's own remove; an IOException yields false.
            return cache.remove(key);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * INSTANCE is built when getInstance first touches this class, and JVM class initialization
     * makes that happen once.
     */
    public static final class SingletonHolder {
        public static final DiskCacheManager INSTANCE = new DiskCacheManager();
    }
}
