/*
 * Moves DataPayload's data string between the model and a JSONObject; the public overrides cast
 * the generic model, fromJson does nothing for a null source, and toJson returns the given object
 * or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.payload.DataPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class DataPayloadParser implements JsonParser {
    private static void fromJson(DataPayload dataPayload, JSONObject json) {
        if (json == null) {
            return;
        }
        dataPayload.data = json.optString(StringDecoder.decode(new byte[0], 108));
        // A JSON null comes back from optString as "null"; mapping it to "" makes null, missing
        // and empty input all read as an empty string.
        if (JSONObject.NULL.toString().equals(dataPayload.data)) {
            dataPayload.data = "";
        }
    }

    private static JSONObject toJson(DataPayload dataPayload, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = dataPayload.data;
        // Both null and empty data are omitted, so the output may have no entry at all.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 241), dataPayload.data);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((DataPayload) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((DataPayload) model, json);
    }
}
