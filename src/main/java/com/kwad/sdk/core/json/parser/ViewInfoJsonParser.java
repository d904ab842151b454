/*
 * Reads and writes the single integer value of TachikomaConfigInfo as JSON. The interface methods
 * cast the model and pass it to static helpers. Reading uses a fallback parsed from a decoded
 * string when the key is absent. Writing always emits the value, even zero, unlike the other
 * parsers in this package.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfigInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class ViewInfoJsonParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        ViewInfoJsonParser.readViewInfo((TachikomaConfigInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return ViewInfoJsonParser.writeViewInfo((TachikomaConfigInfo)jsonModel, json);
    }

    /**
     * The fallback is parsed before optInt runs, on every read, so a decoded text that is not a
     * number throws NumberFormatException even when the key is present.
     */
    private static void readViewInfo(TachikomaConfigInfo tachikomaConfigInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback value is stored as an encoded numeric string
        tachikomaConfigInfo.value = json.optInt(StringDecoder.decrypt2(new byte[]{}, 207), new Integer(StringDecoder.decrypt2(new byte[]{}, 243)));
    }

    private static JSONObject writeViewInfo(TachikomaConfigInfo tachikomaConfigInfo, JSONObject json) {
        // A new object is created when none is given, so the caller always gets a non-null result.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is written like any other value, so a read that follows gets the stored number
        // instead of the fallback.
        JsonUtils.putValue(json, com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 37), tachikomaConfigInfo.value);
        return json;
    }
}
