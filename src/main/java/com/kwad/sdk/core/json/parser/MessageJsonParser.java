/*
 * Maps the message string of a TachikomaMessageInfo to and from a JSONObject. parseJson and toJson
 * cast the generic model and pass it to static helpers. Reading leaves the model unchanged when
 * the input is null. Writing skips an empty message, so an absent message and an empty one both
 * read back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaMessageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;
import com.strings.crypt.StringCipher;

import org.json.JSONObject;

public final class MessageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of any other type makes this cast throw ClassCastException.
        parseFields((TachikomaMessageInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((TachikomaMessageInfo) model, jSONObject);
    }

    private static void parseFields(TachikomaMessageInfo tachikomaMessageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaMessageInfo.message = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 43));
        // optString returns the text "null" for a JSON null. This maps it, and a literal "null"
        // string, back to "".
        if (JSONObject.NULL.toString().equals(tachikomaMessageInfo.message)) {
            tachikomaMessageInfo.message = "";
        }
    }

    private static JSONObject writeFields(TachikomaMessageInfo tachikomaMessageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no target object, a fresh one is created; otherwise the key is added to the
            // caller's object, which is returned.
            jSONObject = new JSONObject();
        }
        if (tachikomaMessageInfo.message != null && !tachikomaMessageInfo.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 41), tachikomaMessageInfo.message);
        }
        return jSONObject;
    }
}
