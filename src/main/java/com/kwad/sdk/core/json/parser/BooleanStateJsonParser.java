/*
 * Reads and writes the single boolean flag of TachikomaFlagInfo as JSON. parseJson and toJson cast
 * the generic model to that type and pass it to static helpers. A decoder call produces each key
 * at runtime.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class BooleanStateJsonParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        BooleanStateJsonParser.readBooleanState((TachikomaFlagInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return BooleanStateJsonParser.writeBooleanState((TachikomaFlagInfo)jsonModel, json);
    }

    private static void readBooleanState(TachikomaFlagInfo tachikomaFlagInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is missing or holds a value that is neither a
        // boolean nor the text "true" or "false".
        tachikomaFlagInfo.flag = json.optBoolean(StringDecoder.decrypt2(new byte[]{}, 21));
    }

    private static JSONObject writeBooleanState(TachikomaFlagInfo tachikomaFlagInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Only a true flag is written, so in the output a false flag looks the same as an absent
        // one.
        if (tachikomaFlagInfo.flag) {
            JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{}, 164), tachikomaFlagInfo.flag);
        }
        return object;
    }
}
