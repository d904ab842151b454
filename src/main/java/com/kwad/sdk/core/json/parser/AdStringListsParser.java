/*
 * Serializes a RuleConfig's three string lists and its minimum version into JSON and rebuilds them
 * from it. toJson writes all three lists whatever their contents but drops a zero minVersion.
 * parseJson replaces each list with a fresh ArrayList before filling it, so a missing or non-array
 * key gives an empty list, never null or the previous contents. A null input JSON returns early
 * and leaves the model unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config2.ConfigLoader;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.protect.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdStringListsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readStringLists((ConfigLoader.RuleConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeStringLists((ConfigLoader.RuleConfig) model, json);
    }

    private static JSONObject writeStringLists(ConfigLoader.RuleConfig ruleConfig, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // putValue is called for each list whether it is null, empty or filled; only minVersion
        // has a zero check.
        JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{},163), ruleConfig.allowedApps);
        if (ruleConfig.minVersion != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{},52), ruleConfig.minVersion);
        }
        JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{},54), ruleConfig.allowedModels);
        JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{},138), ruleConfig.allowedRegions);
        return object;
    }

    private static void readStringLists(ConfigLoader.RuleConfig ruleConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        ruleConfig.allowedApps = new ArrayList();
        JSONArray appsArray = json.optJSONArray(ByteStringDecoder.decode(new byte[]{},18));
        if (appsArray != null) {
            for (int i = 0; i < appsArray.length(); i++) {
                // Each element is cast to String, so the array is expected to hold only strings;
                // any other element type throws ClassCastException and stops the parse partway.
                ruleConfig.allowedApps.add((String) appsArray.opt(i));
            }
        }
        // optInt yields 0 when the key is absent, the same value the writer omits.
        ruleConfig.minVersion = json.optInt(ByteStringDecoder.decode(new byte[]{},86));
        ruleConfig.allowedModels = new ArrayList();
        JSONArray modelsArray = json.optJSONArray(StringDecoder.decrypt2(new byte[]{},195));
        if (modelsArray != null) {
            for (int i = 0; i < modelsArray.length(); i++) {
                ruleConfig.allowedModels.add((String) modelsArray.opt(i));
            }
        }
        ruleConfig.allowedRegions = new ArrayList();
        JSONArray regionsArray = json.optJSONArray(StringDecoder.decrypt2(new byte[]{},104));
        if (regionsArray != null) {
            for (int i = 0; i < regionsArray.length(); i++) {
                ruleConfig.allowedRegions.add((String) regionsArray.opt(i));
            }
        }
    }
}
