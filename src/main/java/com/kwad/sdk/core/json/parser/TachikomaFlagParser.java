/*
 * Serializes a TachikomaFlagState, a single boolean flag, to and from JSON. parseJson reads the
 * flag with optBoolean, which gives false for a missing or non-boolean value. toJson writes the
 * key only when the flag is true, so false and an absent key mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscation.strings.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import obfuscation.runtime.strings.text.decoding.TextDecoder;

import org.json.JSONObject;

public final class TachikomaFlagParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInto((TachikomaFlagState) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonObject((TachikomaFlagState) model, jSONObject);
    }

    private static void parseInto(TachikomaFlagState tachikomaFlagState, JSONObject jSONObject) {
        // A null object keeps the current flag instead of resetting it to false.
        if (jSONObject == null) {
            return;
        }
        tachikomaFlagState.flag = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 17));
    }

    private static JSONObject toJsonObject(TachikomaFlagState tachikomaFlagState, JSONObject jSONObject) {
        // A non-null argument is filled in place and then returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tachikomaFlagState.flag) {
            JsonHelper.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 50), tachikomaFlagState.flag);
        }
        return jSONObject;
    }
}
