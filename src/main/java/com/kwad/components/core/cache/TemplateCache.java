/*
 * Tracks objects that currently hold ad templates, keyed by position id and creative id, so that
 * cached items matching a live holder can be filtered out. Values are weak references, so a holder
 * that has been garbage collected counts as absent even before remove is called.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.d.wa.ifExeE;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import app.crypt.ooooOooo;

public class TemplateCache {

    /**
     * Concurrent map, so add, remove and contains can run on different threads without extra
     * locking.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> cacheMap = new ConcurrentHashMap<>();

    private static volatile TemplateCache instance;

    @NonNull
    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    private static String buildKey(AdTemplate adTemplate) {
        long posId = AdInfoExtractor.getPosId(adTemplate);
        long creativeId = AdInfoExtractor.getCreativeId(adTemplate);
        return posId + ooooOooo.ooooOooo(new byte[]{}, 113) + creativeId;
    }

    /**
     * Builds the key from the item's stored text. It only matches a key from add when its
     * separator and id text equal those of the template-based builder.
     */
    private static String buildKey(CacheItem item) {
        String posId = item.getPosId();
        String creativeId = item.getTemplateId();
        return posId + ifExeE.ooooOooo(new byte[]{}, 170) + creativeId;
    }

    /**
     * True only when the key is present and its referent has not been collected; a cleared
     * reference stays in the map until remove but reports false.
     */
    public final boolean contains(CacheItem item) {
        String key = buildKey(item);
        Logger2.debug(ifExeE.ooooOooo(new byte[]{}, 171), ifExeE.ooooOooo(new byte[]{}, 201) + key);

        if (cacheMap.containsKey(key)) {
            WeakReference<Object> reference = cacheMap.get(key);
            boolean result = reference != null && reference.get() != null;
            if (result) {
                Logger2.debug(ooooOooo.ooooOooo(new byte[]{}, 29), ifExeE.ooooOooo(new byte[]{}, 80) + reference.get());
            }
            return result;
        }
        return false;
    }

    /**
     * Objects that are not AdTemplateHolder are ignored; a later holder with the same key replaces
     * the earlier one.
     */
    public final void add(Object object) {
        if (object instanceof AdTemplateHolder) {
            String key = buildKey(((AdTemplateHolder) object).getAdTemplate());
            cacheMap.put(key, new WeakReference<>(object));
        }
    }

    public final void remove(AdTemplate adTemplate) {
        String key = buildKey(adTemplate);
        cacheMap.remove(key);
    }

}
