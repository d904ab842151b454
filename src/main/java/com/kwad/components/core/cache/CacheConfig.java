/*
 * Holds per-position cache settings (strategy index, how many items to keep, lifetime in seconds,
 * on/off switch) and maps them to and from database rows. Settings are copied from an ad
 * template's base info and written through toContentValues. They are read back through getByPosId,
 * which asks the cache database and falls back to one shared default instance when nothing is
 * stored. isDefault tells that fallback apart from a stored row.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.d.wa.ifExeE;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

import app.crypt.ooooOooo;

public class CacheConfig implements DbEntity {

    /**
     * Lazily created shared default; volatile so the double-checked locking in getDefault
     * publishes it fully.
     */
    private static volatile CacheConfig instance;

    @Nullable
    private String posId;
    // 应对策略
    private int strategy = 0;
    // 缓存长度
    private int cacheSize = 1;
    // 缓存有效期
    private long expireSeconds = 1800;
    // 缓存开关
    private boolean enabled = false;

    /**
     * The unlocked check skips the monitor once the default exists; the locked check stops two
     * threads from each building one. The default has strategy 0, size 1, an 1800 s lifetime and
     * caching off.
     */
    @NonNull
    private static CacheConfig getDefault() {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Runs a database query, so it must stay off the UI thread. It never returns null: a missing
     * database or a missing row both yield the shared default.
     */
    @NonNull
    @WorkerThread
    public static CacheConfig getByPosId(long posId) {
        if (CacheDatabase.getInstance() != null) {
            CacheConfig cacheConfig = CacheDatabase.getInstance().queryEntry(String.valueOf(posId));
            if (cacheConfig != null) {
                return cacheConfig;
            }
        }
        return getDefault();
    }

    /**
     * The switch counts as on only when it equals exactly 1, so 0 or 2 both leave caching off.
     */
    public static CacheConfig fromTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return null;
        }
        long posId = adTemplate.posId;
        AdInfo adInfo = AdInfoExtractor.getAdInfo(adTemplate);
        CacheConfig config = new CacheConfig(posId);
        config.strategy = adInfo.adBaseInfo.adCacheStrategy;
        config.expireSeconds = adInfo.adBaseInfo.adCacheSecond;
        config.cacheSize = adInfo.adBaseInfo.adCacheSize;
        config.enabled = adInfo.adBaseInfo.adCacheSwitch == 1;
        return config;
    }

    private CacheConfig(long posId) {
        this.posId = String.valueOf(posId);
    }

    private CacheConfig() {
    }

    /**
     * No equals is defined here, so this is an identity test: true only for the shared fallback
     * instance, false for any parsed or copied config even with identical values.
     */
    public final boolean isDefault() {
        return this.equals(getDefault());
    }

    public final boolean isEnable() {
        return enabled;
    }

    public final int getStrategy() {
        return strategy;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final long getExpireSeconds() {
        return expireSeconds;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ooooOooo.ooooOooo(new byte[]{}, 191), posId);
        values.put(ifExeE.ooooOooo(new byte[]{}, 83), strategy);
        values.put(ifExeE.ooooOooo(new byte[]{}, 14), cacheSize);
        values.put(ooooOooo.ooooOooo(new byte[]{}, 56), expireSeconds);
        values.put(ooooOooo.ooooOooo(new byte[]{}, 106), enabled ? 1 : 0);
        return values;
    }

    /**
     * Uses the no-arg constructor and assigns posId directly, so the stored text is kept as read
     * rather than parsed as a number.
     */
    private static synchronized CacheConfig readFromCursor(Cursor cursor) {
        String posId = cursor.getString(cursor.getColumnIndex(ifExeE.ooooOooo(new byte[]{}, 124)));
        int strategy = cursor.getInt(cursor.getColumnIndex(ooooOooo.ooooOooo(new byte[]{}, 224)));
        int cacheSize = cursor.getInt(cursor.getColumnIndex(ifExeE.ooooOooo(new byte[]{}, 140)));
        long expireSeconds = cursor.getLong(cursor.getColumnIndex(ooooOooo.ooooOooo(new byte[]{}, 216)));
        boolean enabled = cursor.getInt(cursor.getColumnIndex(ifExeE.ooooOooo(new byte[]{}, 145))) == 1;
        CacheConfig config = new CacheConfig();
        config.posId = posId;
        config.strategy = strategy;
        config.cacheSize = cacheSize;
        config.expireSeconds = expireSeconds;
        config.enabled = enabled;
        return config;
    }

    /**
     * Returns null for a null cursor and an empty list when there are no rows. A row whose read
     * throws is logged and skipped, so the list can be shorter than the row count.
     */
    public static synchronized List<CacheConfig> fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<CacheConfig> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                result.add(readFromCursor(cursor));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return result;
    }
}
