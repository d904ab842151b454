/*
 * Serves a request from cached items when possible and from the network otherwise. handle runs on
 * a pool thread and calls loadFromCache. It delivers the cached result when it holds ads, and
 * otherwise starts a network load with a CacheLoadListener.
 */
package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.UiTask;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.crypt.ooooOooo;

public final class FallbackCacheStrategy implements CacheStrategy {

    @Override
    public final void handle(final AdRequest adRequest) {
        GlobalThreadPools.getExecutor().submit(new UiTask() {
            @Override
            public final void doTask() {
                AdResultData adResultData = loadFromCache(adRequest);
                // An empty merged result also triggers the network load, not just a missing one.
                if (adResultData == null || adResultData.isAdResultDataEmpty()) {
                    NetworkCacheStrategy.loadFromNetwork(adRequest, new CacheLoadListener(adRequest));
                } else {
                    AdRequest.deliverResult(adRequest, adResultData, true);
                }
            }
        });
    }

    @Override
    public final String getName() {
        return ooooOooo.ooooOooo(new byte[]{}, 239);
    }

    @WorkerThread
    @Nullable
    public static AdResultData loadFromCache(final AdRequest adRequest) {
        CacheDatabase db = CacheDatabase.getInstance();
        if (db == null) {
            return null;
        }
        int requestAmount = adRequest.getAdNum();
        List<CacheItem> itemList = db.queryAndTrim(String.valueOf(adRequest.getPosId()),
                System.currentTimeMillis() / 1000L, CacheConfig.getByPosId(adRequest.getPosId()).getCacheSize());
        if (HostList.isFilterShowingEnabled()) {
            filterExpired(itemList);
        }
        if (itemList == null || itemList.size() <= 0) {
            return null;
        } else {
            Collections.sort(itemList); // ecpm
            return CacheItem.merge(itemList.subList(0, Math.min(itemList.size(), requestAmount)));
        }
    }

    /**
     * Removes items whose TemplateCache key still points to a live object; the list must support
     * removal through its iterator.
     */
    private static void filterExpired(List<CacheItem> items) {
        if (items == null) {
            return;
        }
        Iterator<CacheItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            CacheItem item = iterator.next();
            if (TemplateCache.getInstance().contains(item)) {
                Logger2.debug(ooooOooo.ooooOooo(new byte[]{}, 217), ooooOooo.ooooOooo(new byte[]{}, 183) + item.getTemplateId());
                iterator.remove();
            }
        }
    }
}
