/*
 * Stores one ad template per cached row, with its position, ecpm, scene and response JSON,
 * creation time and expiry. createItems splits a network result into one item per processed
 * template, and toContentValues and fromCursor move items to and from the database. compareTo
 * orders items by ecpm, then by recency. merge turns a list of items back into a single
 * AdResultData with every template marked as coming from cache.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.wa.ifExeE;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.crypt.ooooOooo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存条目
 */
public final class CacheItem implements DbEntity, Comparable {

    /**
     * Holds the creative id; together with posId it forms the item's TemplateCache key.
     */
    private final String templateId;
    private final String posId;
    private final int ecpm;
    /**
     * Milliseconds since the epoch, shifted by the item's position in its batch; it only breaks
     * ecpm ties.
     */
    private final long createTime;
    private final String sceneJson;
    private final String responseJson;
    /**
     * Seconds since the epoch, unlike createTime, which is in milliseconds.
     */
    private final long expireTime;

    private CacheItem(String templateId, String posId, String responseJson, int ecpm,
                      String sceneJson, long createTime, long expireTime) {
        this.templateId = templateId;
        this.posId = posId;
        this.responseJson = responseJson;
        this.ecpm = ecpm;
        this.sceneJson = sceneJson;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    /**
     * Every item from one call shares one expiry, the current time in seconds plus the config
     * lifetime: 1800 s at 1,000,000 s gives 1,001,800. Each item's response JSON wraps a single
     * template taken from the original result.
     */
    public static List<CacheItem> createItems(CacheConfig config, final AdResultData result) {
        // 内容为处理后的模板
        List<AdTemplate> templates = result.getProceedTemplateList();
        int remain = templates.size();
        long now = System.currentTimeMillis();
        long expireTime = now / 1000 + config.getExpireSeconds();
        List<CacheItem> cacheItems = new ArrayList<>();
        SceneImpl scene = result.getDefaultAdScene();
        for (AdTemplate template : templates) {
            long creativeId = AdInfoExtractor.getCreativeId(template);
            long posId = result.getPosId();
            int ecpm = AdInfoExtractor.getEcpm(template);
            String sceneJson = result.getDefaultAdScene().toJson().toString();
            AdResultData adResultData = new AdResultData(result, scene, Collections.singletonList(template));
            String responseJson = adResultData.getResponseJson();

            CacheItem item = new CacheItem(String.valueOf(creativeId), String.valueOf(posId), responseJson, ecpm,
                    sceneJson, now + remain, expireTime);
            cacheItems.add(item);
            remain--;
        }
        return cacheItems;
    }

    @SuppressLint("Range")
    private static synchronized CacheItem readFromCursor(@NonNull Cursor cursor) {
        String templateId = cursor.getString(cursor.getColumnIndex(ifExeE.ooooOooo(new byte[]{}, 244)));
        String posId = cursor.getString(cursor.getColumnIndex(ooooOooo.ooooOooo(new byte[]{}, 39)));
        String responseJson = cursor.getString(cursor.getColumnIndex(ooooOooo.ooooOooo(new byte[]{}, 194)));
        int ecpm = cursor.getInt(cursor.getColumnIndex(ooooOooo.ooooOooo(new byte[]{}, 88)));
        String sceneJson = cursor.getString(cursor.getColumnIndex(ooooOooo.ooooOooo(new byte[]{}, 39)));
        long createTime = cursor.getLong(cursor.getColumnIndex(ifExeE.ooooOooo(new byte[]{}, 68)));
        long expireTime = cursor.getLong(cursor.getColumnIndex(ooooOooo.ooooOooo(new byte[]{}, 11)));
        return new CacheItem(templateId, posId, responseJson, ecpm, sceneJson, createTime, expireTime);
    }

    /**
     * Returns null for a null cursor; rows whose read throws are logged and skipped, so the list
     * may be shorter than the cursor.
     */
    public static List<CacheItem> fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<CacheItem> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                result.add(readFromCursor(cursor));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return result;
    }

    private String getResponseJson() {
        return responseJson;
    }

    private String getSceneJson() {
        return sceneJson;
    }

    private int getEcpm() {
        return ecpm;
    }

    private long getCreateTime() {
        return createTime;
    }

    /**
     * Gives descending order: for this=300 and o=200 it returns -100, so the 300 item sorts
     * earlier. On equal ecpm the larger createTime comes first. The long difference is cast to
     * int, which is enough for createTimes from one batch.
     */
    private int compareItems(CacheItem o) {
        return o.getEcpm() == getEcpm() ? (int) (o.getCreateTime() - getCreateTime()) : o.getEcpm() - getEcpm();
    }

    /**
     * The argument is cast directly, so items may only be compared with other CacheItems.
     */
    @Override
    public final int compareTo(Object o) {
        return compareItems((CacheItem) o);
    }

    /**
     * 数据库入库
     */
    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ifExeE.ooooOooo(new byte[]{}, 97), templateId);
        values.put(ooooOooo.ooooOooo(new byte[]{}, 223), posId);
        values.put(ifExeE.ooooOooo(new byte[]{}, 207), responseJson);
        values.put(ooooOooo.ooooOooo(new byte[]{}, 250), ecpm);
        values.put(ooooOooo.ooooOooo(new byte[]{}, 137), sceneJson);
        values.put(ifExeE.ooooOooo(new byte[]{}, 94), createTime);
        values.put(ooooOooo.ooooOooo(new byte[]{}, 182), expireTime);
        values.put(ooooOooo.ooooOooo(new byte[]{}, 44), (String) null);
        return values;
    }

    /**
     * Returns null for a null item, for missing response or scene JSON, and for scene JSON that
     * does not parse. Otherwise it rebuilds the result from the stored response and sets fromCache
     * on each processed template.
     */
    @Nullable
    private static AdResultData toResultData(CacheItem item) {
        if (item == null) {
            return null;
        } else if (item.getResponseJson() == null || item.getSceneJson() == null) {
            Logger2.warn(ifExeE.ooooOooo(new byte[]{}, 230), ifExeE.ooooOooo(new byte[]{}, 45));
            return null;
        } else {
            try {
                String sceneJson = item.getSceneJson();
                SceneImpl scene = new SceneImpl();
                scene.parseJson(new JSONObject(sceneJson));
                AdResultData resultData = AdResultData.createFromResponseJson(item.getResponseJson(), scene);
                List<AdTemplate> templates = resultData.getProceedTemplateList();
                Iterator<AdTemplate> iterator = templates.iterator();
                while (iterator.hasNext()) {
                    iterator.next().fromCache = true;
                }
                return resultData;
            } catch (JSONException e) {
                Logger2.printStackTraceOnly(e);
                return null;
            }

        }
    }

    /**
     * Returns null for a null or empty list. Items that fail to convert are skipped, templates
     * from the rest are joined in list order, and the scene comes from the first item that
     * converts. The new result is built around result, which holds the last item's conversion.
     */
    public static AdResultData merge(final List<CacheItem> items) {
        List<AdTemplate> templates = new ArrayList<>();
        AdResultData result = null;
        SceneImpl scene = null;
        if (items == null || items.size() == 0) {
            return null;
        } else {
            for (CacheItem item : items) {
                result = toResultData(item);
                if (result != null) {
                    if (scene == null) {
                        scene = result.getDefaultAdScene();
                    }
                    templates.addAll(result.getProceedTemplateList());
                }
            }
            AdResultData adResultData = new AdResultData(result, scene, templates);
            adResultData.setAdSource(ifExeE.ooooOooo(new byte[]{}, 94));
            return adResultData;
        }
    }

    public final String getPosId() {
        return posId;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final String getTemplateId() {
        return templateId;
    }
}
