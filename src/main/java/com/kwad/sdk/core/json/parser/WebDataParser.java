/*
 * Copies the data string of WebDataHolder between the model and a JSONObject; the JsonParser
 * overrides cast the model and delegate to static helpers, and a null target makes toJson allocate
 * the object it returns.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.webdata.WebDataHolder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class WebDataParser implements JsonParser {
    private static void fromJson(WebDataHolder webDataHolder, JSONObject json) {
        if (json == null) {
            return;
        }
        webDataHolder.data = json.optString(StringDecoder.decode(new byte[0], 93));
        // optString gives "" for a missing key and "null" for JSON null; the latter becomes "" so
        // both cases match.
        if (JSONObject.NULL.toString().equals(webDataHolder.data)) {
            webDataHolder.data = "";
        }
    }

    private static JSONObject toJson(WebDataHolder webDataHolder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = webDataHolder.data;
        // Null and empty data are both skipped.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 229), webDataHolder.data);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((WebDataHolder) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebDataHolder) model, json);
    }
}
