/*
 * Maps the single string field of DataParams to and from a JSONObject; the JsonParser overrides
 * cast the model and pass it to private static helpers, a null target object gets a fresh
 * JSONObject, and a null or empty field is left out on output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.data.DataParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class DataParamsParser implements JsonParser {
    private static void fromJson(DataParams dataParams, JSONObject json) {
        if (json == null) {
            return;
        }
        dataParams.data = json.optString(StringDecoder.decode(new byte[0], 249));
        // optString yields "" for a missing key and the text "null" for a JSON null, so that text
        // is turned back into an empty string.
        if (JSONObject.NULL.toString().equals(dataParams.data)) {
            dataParams.data = "";
        }
    }

    private static JSONObject toJson(DataParams dataParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = dataParams.data;
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 65), dataParams.data);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((DataParams) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((DataParams) model, json);
    }
}
