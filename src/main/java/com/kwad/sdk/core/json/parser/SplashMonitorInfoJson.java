/*
 * Copies a splash monitoring record between a SplashMonitorInfo object and an org.json JSONObject,
 * in both directions. parseJson and toJson are the JsonParser entry points; each casts the generic
 * JsonModel to SplashMonitorInfo and passes it to a private static worker. Reading fills every
 * field from its key using opt-style defaults and replaces each list field with a new list.
 * Writing skips scalars that hold 0, false, null or "" but always passes the list fields through.
 * The class keeps no state, so only the model object and the JSON object are changed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.codec.runtime.crypto.StringDecryptor;

/**
 * Has no fields; every call works only on the arguments it is given.
 */
public final class SplashMonitorInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Because of this cast, any other JsonModel subtype throws ClassCastException before a
        // single field is read.
        parseFields((SplashMonitorInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // The same cast rule applies here. The result is whatever buildJson returns, which is the
        // caller's own object when one is passed in.
        return buildJson((SplashMonitorInfo) model, jsonObject);
    }


    /**
     * Runs top to bottom and assigns every field, so a key missing from the input resets the field
     * instead of keeping its old value. optInt and optLong give 0, optBoolean gives false and
     * optString gives "". Example: parsing {} leaves status at 0, url at "" and ids as an empty
     * list.
     */
    private static void parseFields(SplashMonitorInfo entity, JSONObject jsonObject) {
        // A null input returns before any assignment. Unlike the empty-object case, the model
        // keeps all its previous values, list fields included.
        if (jsonObject == null) {
            return;
        }

        // optInt converts where it can: a numeric string such as "7" gives 7, a decimal such as
        // 7.9 is truncated to 7, and anything that cannot be converted gives 0.
        entity.status = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, 44));
        entity.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 64));
        entity.preloadId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 190));
        // In org.json, a JSON null read through optString comes back as the text "null", and this
        // check turns it into "". Example: a null value gives "null" and then "", which buildJson
        // then leaves out. A real string "null" is emptied the same way.
        if (JSONObject.NULL.toString().equals(entity.preloadId)) {
            entity.preloadId = "";
        }
        entity.checkStatus = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, 112));
        // Time, size and id fields use optLong, so values above 2147483647 read intact, where an
        // int read would wrap.
        entity.loadDataTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 176));
        entity.beforeLoadDataTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 9));
        entity.checkDataTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 110));
        entity.loadAndCheckDataTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 186));
        entity.costTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 12));
        // A new list is assigned on every parse, so elements never pile up across repeated calls.
        // An absent key, or one that is not an array, leaves an empty list rather than null.
        entity.ids = new ArrayList<String>();
        JSONArray ids = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, 110));
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                // Elements are cast, not converted, so each must already be a JSON string. A
                // number or a JSON null element makes the cast throw ClassCastException, which
                // stops the parse and leaves every later field without its new value.
                entity.ids.add((String) ids.opt(i));
            }
        }
        entity.count = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, 129));
        entity.cacheValidTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 95));
        entity.size = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 253));
        // Same null-to-empty rule as preloadId; the pattern repeats for interactiveStyle,
        // interactivityDefaultStyle and templateId.
        entity.url = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(entity.url)) {
            entity.url = "";
        }
        entity.creativeId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 29));
        entity.materialType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 164));
        entity.totalCount = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, 37));
        // creativeIds holds strings, even though the single creativeId above is read as a long.
        entity.creativeIds = new ArrayList<String>();
        JSONArray creativeIds = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, 234));
        if (creativeIds != null) {
            for (int i = 0; i < creativeIds.length(); i++) {
                entity.creativeIds.add((String) creativeIds.opt(i));
            }
        }
        entity.preloadIds = new ArrayList<String>();
        JSONArray preloadIds = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, 143));
        if (preloadIds != null) {
            for (int i = 0; i < preloadIds.length(); i++) {
                entity.preloadIds.add((String) preloadIds.opt(i));
            }
        }
        entity.materialTypes = new ArrayList<Integer>();
        JSONArray materialTypes = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, 73));
        if (materialTypes != null) {
            for (int i = 0; i < materialTypes.length(); i++) {
                // The Integer cast holds only for whole numbers that org.json parsed within int
                // range. A value such as 1.5, or one beyond int range, arrives as a Double or Long
                // and the cast throws.
                entity.materialTypes.add((Integer) materialTypes.opt(i));
            }
        }
        entity.updateType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, 64));
        entity.clearCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 211));
        entity.clearImageCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 223));
        entity.clearVideoCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 15));
        entity.requestType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 165));
        entity.loadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 159));
        entity.posId = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 158));
        entity.viewSource = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, 127));
        entity.elementTypes = new ArrayList<Integer>();
        JSONArray elementTypes = jsonObject.optJSONArray(StringDecryptor.decrypt(new byte[]{}, 24));
        if (elementTypes != null) {
            for (int i = 0; i < elementTypes.length(); i++) {
                // The same Integer rule as for materialTypes applies to each element here.
                entity.elementTypes.add((Integer) elementTypes.opt(i));
            }
        }
        entity.interactiveStyle = jsonObject.optString(StringDecoder.decode(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(entity.interactiveStyle)) {
            entity.interactiveStyle = "";
        }
        entity.interactivityDefaultStyle = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(entity.interactivityDefaultStyle)) {
            entity.interactivityDefaultStyle = "";
        }
        entity.showEndTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 84));
        // optBoolean gives true only for a boolean true or the text "true" in any letter case.
        // Anything else, including the number 1, reads as false.
        entity.isRotateComposeTimeout = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, 71));
        entity.tkDefaultTimeout = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 25));
        entity.soSource = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, 232));
        entity.soLoadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 86));
        entity.offlineSource = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 50));
        entity.offlineLoadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 2));
        entity.tkFileLoadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 34));
        entity.tkInitTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 141));
        entity.tkRenderTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 5));
        entity.nativeLoadTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 56));
        entity.isWebTimeout = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, 79));
        entity.webLoadTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 36));
        entity.templateId = jsonObject.optString(StringDecryptor.decrypt(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(entity.templateId)) {
            entity.templateId = "";
        }
        entity.templateVersionCode = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, 229));
        entity.tkTotalTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 52));
        entity.actionType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 188));
        entity.callbackType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 117));
        // tkRenderType and loadProcessType are read as longs, while the other type fields, such as
        // type, loadType and actionType, are read as ints; a value beyond int range survives only
        // here.
        entity.tkRenderType = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 169));
        entity.loadProcessType = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 208));
        entity.rootVisible = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, 209));
        entity.parentVisible = jsonObject.optBoolean(StringDecryptor.decrypt(new byte[]{}, 33));
        entity.addLoadTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 192));
        entity.buriedPointOptimizeType = jsonObject.optInt(StringDecryptor.decrypt(new byte[]{}, 150));
        // This is the last field read. A model field missing from this method keeps its previous
        // value on parse, and one missing from buildJson never reaches the JSON.
        entity.visibleCheckDelayTime = jsonObject.optLong(StringDecryptor.decrypt(new byte[]{}, 166));

    }

    /**
     * Writes into the caller's object instead of copying it, so keys already present stay unless
     * they are overwritten. A field skipped for being 0 leaves any older value under its key in
     * place. Example: if the passed object already has a value under the status key and status is
     * 0, that old value is still there on return.
     */
    private static JSONObject buildJson(SplashMonitorInfo entity, JSONObject json) {
        // A null target is replaced by a new empty object, so a non-null JSONObject is always
        // returned.
        if (json == null) {
            json = new JSONObject();
        }

        // Zero counts as not set, so status 0 writes nothing. Parsing the result back still gives
        // 0 through optInt's default, so 0 round-trips without being written. Status 3 is written
        // and reads back as 3.
        if (entity.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), entity.status);
        }
        if (entity.type != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 106), entity.type);
        }
        // The null check comes first so equals is never called on null. Both null and "" are left
        // out, and both read back as "" through optString.
        if (entity.preloadId != null && !entity.preloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 20), entity.preloadId);
        }
        if (entity.checkStatus != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 57), entity.checkStatus);
        }
        if (entity.loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 104), entity.loadDataTime);
        }
        if (entity.beforeLoadDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 46), entity.beforeLoadDataTime);
        }
        if (entity.checkDataTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 178), entity.checkDataTime);
        }
        if (entity.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 116), entity.loadAndCheckDataTime);
        }
        if (entity.costTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 206), entity.costTime);
        }
        // List fields are handed to JsonUtils.putValue with no null or emptiness check, so how an
        // empty or null list appears in the output is decided inside that helper.
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 41), entity.ids);

        if (entity.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76), entity.count);
        }
        if (entity.cacheValidTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 92), entity.cacheValidTime);
        }
        if (entity.size != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 73), entity.size);
        }
        // url follows the same rule as preloadId: only a non-null, non-empty value is written.
        if (entity.url != null && !entity.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 67), entity.url);
        }
        if (entity.creativeId != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 9), entity.creativeId);
        }
        if (entity.materialType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 203), entity.materialType);
        }
        if (entity.totalCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 100), entity.totalCount);
        }
        // creativeIds, preloadIds, materialTypes and elementTypes are passed through
        // unconditionally, like ids.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), entity.creativeIds);

        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 136), entity.preloadIds);
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 175), entity.materialTypes);

        if (entity.updateType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 210), entity.updateType);
        }
        if (entity.clearCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 63), entity.clearCount);
        }
        if (entity.clearImageCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 75), entity.clearImageCount);
        }
        if (entity.clearVideoCount != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 113), entity.clearVideoCount);
        }
        if (entity.requestType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), entity.requestType);
        }
        if (entity.loadType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 131), entity.loadType);
        }
        if (entity.posId != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 80), entity.posId);
        }
        if (entity.viewSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 13), entity.viewSource);
        }
        JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 64), entity.elementTypes);

        if (entity.interactiveStyle != null && !entity.interactiveStyle.equals("")) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 68), entity.interactiveStyle);
        }
        if (entity.interactivityDefaultStyle != null && !entity.interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 183), entity.interactivityDefaultStyle);
        }
        if (entity.showEndTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 199), entity.showEndTime);
        }
        // Booleans are written only when true. A missing key reads back as false through
        // optBoolean, so false needs no entry.
        if (entity.isRotateComposeTimeout) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 90), entity.isRotateComposeTimeout);
        }
        if (entity.tkDefaultTimeout != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 79), entity.tkDefaultTimeout);
        }
        if (entity.soSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 128), entity.soSource);
        }

        if (entity.soLoadTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 51), entity.soLoadTime);
        }
        if (entity.offlineSource != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 50), entity.offlineSource);
        }
        if (entity.offlineLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), entity.offlineLoadTime);
        }
        if (entity.tkFileLoadTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 141), entity.tkFileLoadTime);
        }

        if (entity.tkInitTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 88), entity.tkInitTime);
        }
        if (entity.tkRenderTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 225), entity.tkRenderTime);
        }
        if (entity.nativeLoadTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 28), entity.nativeLoadTime);
        }
        // The same true-only rule applies to isWebTimeout.
        if (entity.isWebTimeout) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 172), entity.isWebTimeout);
        }
        if (entity.webLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), entity.webLoadTime);
        }

        // templateId is written only when non-empty, matching the null-to-empty step in
        // parseFields.
        if (entity.templateId != null && !entity.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 219), entity.templateId);
        }
        if (entity.templateVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 195), entity.templateVersionCode);
        }
        if (entity.tkTotalTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), entity.tkTotalTime);
        }
        if (entity.actionType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 26), entity.actionType);
        }
        if (entity.callbackType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 165), entity.callbackType);
        }
        if (entity.tkRenderType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 61), entity.tkRenderType);
        }
        if (entity.loadProcessType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), entity.loadProcessType);
        }
        // rootVisible and parentVisible follow the same true-only rule as the two timeout flags.
        if (entity.rootVisible) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 211), entity.rootVisible);
        }
        if (entity.parentVisible) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 209), entity.parentVisible);
        }
        if (entity.addLoadTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 80), entity.addLoadTime);
        }
        if (entity.buriedPointOptimizeType != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 119), entity.buriedPointOptimizeType);
        }
        // visibleCheckDelayTime is the last key written, and like the other longs it is skipped
        // when 0.
        if (entity.visibleCheckDelayTime != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, 244), entity.visibleCheckDelayTime);
        }
        // When a target was passed in, this returns that same object, so the caller's JSONObject
        // is the result and not a copy.
        return json;
    }
}
