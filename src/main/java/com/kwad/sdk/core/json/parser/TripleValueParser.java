/*
 * Transfers three int fields of TripleValueParams between the model and a JSONObject. fromJson
 * reads each with optInt, assigning 0 for any key that is absent or not numeric, and toJson writes
 * each one only when it is non-zero. The JsonParser overrides cast the generic model and forward
 * to the private static pair; a null source object leaves all three fields as they were.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.codec.text.TextDecoder;
import com.kwad.components.core.webview.jshandler.status.TripleValueParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class TripleValueParser implements JsonParser {
    private static void fromJson(TripleValueParams tripleValueParams, JSONObject json) {
        if (json == null) {
            return;
        }
        tripleValueParams.firstValue = json.optInt(TextDecoder.decode(new byte[0], 239));
        tripleValueParams.secondValue = json.optInt(TextDecoder.decode(new byte[0], 183));
        tripleValueParams.thirdValue = json.optInt(StringDecoder.decode(new byte[0], 230));
    }

    private static JSONObject toJson(TripleValueParams tripleValueParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The three checks are independent, so for values 5, 0, 7 only the first and third entries
        // are written.
        if (tripleValueParams.firstValue != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 50), tripleValueParams.firstValue);
        }
        if (tripleValueParams.secondValue != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 138), tripleValueParams.secondValue);
        }
        if (tripleValueParams.thirdValue != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 93), tripleValueParams.thirdValue);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((TripleValueParams) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TripleValueParams) model, json);
    }
}
