/*
 * Maps an AdMatrixInfo.NeoVideoInfo to and from JSON. The only content it handles is a nested
 * interaction-info object stored under a single key.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.text.runtime.cipher.support.TextDecryptor;

import org.json.JSONObject;

public final class NeoVideoInfoJsonParser implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.NeoVideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.NeoVideoInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh AdInteractionInfo is created on every read, replacing any earlier one.
        // optJSONObject yields null when the key is missing or is not an object, and that null
        // goes straight into the nested parseJson.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(json.optJSONObject(TextDecryptor.decrypt(new byte[]{}, 65)));
    }

    private static JSONObject toJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested model goes to putModel with no default-value check, unlike the scalar fields
        // in the other parsers.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 240), neoVideoInfo.interactionInfo);
        return json;
    }
}
