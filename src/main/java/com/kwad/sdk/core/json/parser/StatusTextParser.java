/*
 * Maps the statusText string of StatusTextParams to and from a JSONObject via the JsonParser
 * interface. Reading replaces the field with the value from optString, normalising JSON null to an
 * empty string; writing adds the entry only for non-null, non-empty text and returns either the
 * given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.codec.text.TextDecoder;
import com.kwad.components.core.webview.jshandler.status.StatusTextParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class StatusTextParser implements JsonParser {
    private static void fromJson(StatusTextParams statusTextParams, JSONObject json) {
        if (json == null) {
            return;
        }
        statusTextParams.statusText = json.optString(TextDecoder.decode(new byte[0], 129));
        // A JSON null arrives as the literal text "null"; a real string "null" is cleared the same
        // way.
        if (JSONObject.NULL.toString().equals(statusTextParams.statusText)) {
            statusTextParams.statusText = "";
        }
    }

    private static JSONObject toJson(StatusTextParams statusTextParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String statusText = statusTextParams.statusText;
        if (statusText != null && !statusText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 143), statusTextParams.statusText);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((StatusTextParams) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((StatusTextParams) model, json);
    }
}
