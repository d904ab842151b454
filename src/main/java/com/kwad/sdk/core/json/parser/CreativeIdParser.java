/*
 * Copies the creativeId long between a CreativeIdParams model and a JSONObject; the JsonParser
 * overrides cast the generic model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.codec.text.TextDecoder;
import com.kwad.components.core.webview.jshandler.creative.CreativeIdParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class CreativeIdParser implements JsonParser {
    private static void fromJson(CreativeIdParams creativeIdParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns the fallback when the key is absent or not numeric; that fallback is
        // parsed from a decoded string on every call, so Long.valueOf throws if the string is not
        // a valid long.
        creativeIdParams.creativeId = json.optLong(StringDecoder.decode(new byte[0], 196), Long.valueOf(StringDecoder.decode(new byte[0], 162)).longValue());
    }

    private static JSONObject toJson(CreativeIdParams creativeIdParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The value is written even when it is 0, so toJson always adds this entry.
        JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 19), creativeIdParams.creativeId);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((CreativeIdParams) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CreativeIdParams) model, json);
    }
}
