/*
 * Serializes the single text field of a JsMessage to and from JSON. The read side maps a JSON null
 * to an empty string. The write side omits an empty or null message, so both cases read back as
 * "".
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.message.JsMessage;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsMessageJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJsMessage((JsMessage) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJsMessageJson((JsMessage) jsonModel, jsonObject);
    }

    private static void parseJsMessage(JsMessage jsMessage, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // An absent key gives "" from optString. A JSON null gives JSONObject.NULL's text, which
        // the next check clears.
        jsMessage.message = jsonObject.optString(StringDecoder.decode(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(jsMessage.message)) {
            jsMessage.message = "";
        }
    }

    private static JSONObject buildJsMessageJson(JsMessage jsMessage, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both null and "" are skipped, since parsing could never tell them apart anyway.
        if (jsMessage.message != null && !jsMessage.message.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 178), jsMessage.message);
        }
        return jsonObject;
    }
}
