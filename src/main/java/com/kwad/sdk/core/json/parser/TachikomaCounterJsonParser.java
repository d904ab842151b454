/*
 * Converts a single-counter model to and from JSON. Unlike the sibling parsers, it writes the
 * count even when it is zero, and when reading it falls back to a default parsed from a decoded
 * string.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.text.ByteStringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class TachikomaCounterJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TachikomaCounter) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((TachikomaCounter) jsonModel, jSONObject);
    }
    private static void parseFields(TachikomaCounter tachikomaCounter, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When the key is missing, the default comes from parsing decoded text with the Integer
        // constructor, which throws NumberFormatException if that text is not a decimal integer.
        // The read key and the write key come from different decoder calls.
        tachikomaCounter.count = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 41),(new Integer(ByteStringDecoder.decode(new byte[]{}, 131))).intValue());
    }
    private static JSONObject buildJson(TachikomaCounter tachikomaCounter, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // count is written unconditionally, so a zero value appears explicitly in the output.
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 131), tachikomaCounter.count);
        return jSONObject;
    }
}
