/*
 * Copies the six scene settings of an AdGlobalConfigInfo.NeoScanAggregationSceneInfo between the
 * model and a JSONObject in both directions. The JsonParser entry points cast the generic
 * JsonModel to that type and pass it to private static helpers, so any other model type throws
 * ClassCastException. Reading overwrites every field from the object. Writing emits only the
 * fields that differ from their Java defaults, so a false flag or a zero time is left out and
 * reads back as the same value.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.text.runtime.cipher.support.TextDecryptor;

import org.json.JSONObject;

public final class NeoScanAggregationSceneJsonParser implements JsonParser {
    /**
     * Fills the given model in place from json; a null json leaves the model untouched.
     */
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, json);
    }

    private static void parseJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean and optInt fall back to false and 0 when a key is absent, so a missing key
        // overwrites the field with its default instead of keeping its earlier value.
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = json.optBoolean(TextDecryptor.decrypt(new byte[]{}, 52));
        neoScanAggregationSceneInfo.neoCountDownTime = json.optInt(TextDecryptor.decrypt(new byte[]{}, 160));
        neoScanAggregationSceneInfo.noActionStopCountDown = json.optBoolean(TextDecryptor.decrypt(new byte[]{}, 135));
        neoScanAggregationSceneInfo.noActionTime = json.optInt(TextDecryptor.decrypt(new byte[]{}, 77));
        neoScanAggregationSceneInfo.guidSwipezShowMore = json.optBoolean(TextDecryptor.decrypt(new byte[]{}, 181));
        neoScanAggregationSceneInfo.mute = json.optBoolean(TextDecryptor.decrypt(new byte[]{}, 195));
    }

    /**
     * Reuses the caller's object when one is given, otherwise creates one, and returns it so the
     * caller can keep filling a shared object.
     */
    private static JSONObject toJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(json, TextDecryptor.decrypt(new byte[]{}, 128), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        // A countdown time of 5 is written, while 0 is skipped; parsing that output later still
        // yields 0 through optInt's default.
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 86), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(json, TextDecryptor.decrypt(new byte[]{}, 203), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(json, TextDecryptor.decrypt(new byte[]{}, 153), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(json, TextDecryptor.decrypt(new byte[]{}, 134), neoScanAggregationSceneInfo.mute);
        }
        return json;
    }
}
