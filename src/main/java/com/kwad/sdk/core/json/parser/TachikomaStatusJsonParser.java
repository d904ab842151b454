/*
 * Reads and writes the enabled flag and the integer type of a TachikomaStatusInfo. Missing keys
 * read as false and 0, and the writer leaves those defaults out. A status with enabled false and
 * type 0 therefore adds nothing, giving an empty new object or the caller's object unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;
import com.strings.crypt.StringCipher;

import org.json.JSONObject;

public final class TachikomaStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of any other type makes this cast throw ClassCastException.
        parseFields((TachikomaStatusInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((TachikomaStatusInfo) model, jSONObject);
    }

    private static void parseFields(TachikomaStatusInfo tachikomaStatusInfo, JSONObject jSONObject) {
        // A null input leaves the earlier enabled and type values in place rather than resetting
        // them.
        if (jSONObject == null) {
            return;
        }
        tachikomaStatusInfo.enabled = jSONObject.optBoolean(StringDecoder.decrypt2(new byte[]{}, 245));
        // optInt yields 0 when the key is missing or cannot be converted to a number.
        tachikomaStatusInfo.type = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{}, 163));
    }

    private static JSONObject writeFields(TachikomaStatusInfo tachikomaStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tachikomaStatusInfo.enabled) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 9), tachikomaStatusInfo.enabled);
        }
        // Type 0 is the omitted default; any non-zero value, negative included, is written.
        if (tachikomaStatusInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 193), tachikomaStatusInfo.type);
        }
        return jSONObject;
    }
}
