/*
 * Moves the single int loadType of LoadTypeParams between the model and a JSONObject through the
 * JsonParser interface, whose overrides cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.loadtype.LoadTypeParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.strings.codec.text.TextDecoder;

import org.json.JSONObject;

public final class LoadTypeParser implements JsonParser {
    private static void fromJson(LoadTypeParams loadTypeParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number.
        loadTypeParams.loadType = json.optInt(TextDecoder.decode(new byte[0], 246));
    }

    private static JSONObject toJson(LoadTypeParams loadTypeParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is the read default, so it is omitted; a model with loadType 0 yields an empty
        // object when no target is given.
        if (loadTypeParams.loadType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 55), loadTypeParams.loadType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((LoadTypeParams) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((LoadTypeParams) model, json);
    }
}
