/*
 * Converts a block-list configuration between JSON and BlockListManager.BlockListConfig. parseJson
 * and toJson cast the given model to that type and hand it to static helpers. Parsing fills two
 * lists: plain class-name strings, and MethodRule objects that each parse themselves from their
 * own JSON object. Serialization writes both lists back, each under a key produced at runtime by a
 * decoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.blocklist.BlockListManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.obfuscation.runtime.StringDecoder;

import java.util.ArrayList;

import protect.strings.runtime.cipher.impl.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DetailListJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseConfig((BlockListManager.BlockListConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return configToJson((BlockListManager.BlockListConfig) model, jSONObject);
    }

    private static void parseConfig(BlockListManager.BlockListConfig blockListConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both lists are replaced before reading, so a missing array leaves an empty list rather
        // than old entries; a null input returns earlier and leaves the fields as they were.
        blockListConfig.classNames = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 209));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // opt returns a plain Object, so a non-string element makes this cast throw
                // ClassCastException, while a JSON-absent slot adds null.
                blockListConfig.classNames.add((String) optJSONArray.opt(i));
            }
        }
        blockListConfig.methodRules = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 47));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                BlockListManager.BlockListConfig.MethodRule methodRule = new BlockListManager.BlockListConfig.MethodRule();
                // Every array element produces exactly one rule, so the rule count always equals
                // the array length.
                methodRule.parseJson(optJSONArray2.optJSONObject(i2));
                blockListConfig.methodRules.add(methodRule);
            }
        }
    }

    private static JSONObject configToJson(BlockListManager.BlockListConfig blockListConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object; otherwise the caller's object is filled in and
            // returned.
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 199), blockListConfig.classNames);
        JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 141), blockListConfig.methodRules);
        return jSONObject;
    }
}
