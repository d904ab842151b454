/*
 * Reads and writes the single text field of AppCheckHandler.AppCheckParams as JSON. parseFromJson
 * and toJson cast the model and delegate to the static parse and serialize. An absent key or a
 * JSON null reads as empty, and a null or empty text is not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.appcheck.AppCheckHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.core.StringDecoder;

import org.json.JSONObject;

public final class TextParser implements JsonParser {
    /**
     * A null JSONObject returns early and leaves text unchanged.
     */
    private static void parse(AppCheckHandler.AppCheckParams appCheckParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string for a missing key, so text is never null after this
        // line.
        appCheckParams.text = jSONObject.optString(StringDecoder.decode(new byte[]{}, 114));
        // a JSON null comes back as the text "null"; treat it as empty
        if (JSONObject.NULL.toString().equals(appCheckParams.text)) {
            appCheckParams.text = "";
        }
    }

    /**
     * Uses the caller's object when one is given, otherwise a new one, and returns it.
     */
    private static JSONObject serialize(AppCheckHandler.AppCheckParams appCheckParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty text are both skipped, so the key is present only for non-empty text.
        if (appCheckParams.text != null && !appCheckParams.text.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 128), appCheckParams.text);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((AppCheckHandler.AppCheckParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((AppCheckHandler.AppCheckParams) jsonModel, jSONObject);
    }
}
