/*
 * Carries the single resultValue string of JsonValueHandler.JsonValueParams between that object
 * and a JSONObject. parseFromJson and toJson cast the model and delegate to the static parse and
 * serialize. Reading turns an absent key or a JSON null into an empty string. Writing leaves the
 * key out when the value is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.appcheck.JsonValueHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.core.StringDecoder;

import protect.strings.codec.runtime.decoder.ByteKeyDecoder;

import org.json.JSONObject;

public final class StringValueParser implements JsonParser {
    /**
     * Returns early on a null JSONObject and keeps resultValue as it was.
     */
    private static void parse(JsonValueHandler.JsonValueParams jsonValueParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string when the key is absent, so resultValue is never null
        // after this line.
        jsonValueParams.resultValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 8));
        // a JSON null comes back as the text "null"; treat it as empty
        if (JSONObject.NULL.toString().equals(jsonValueParams.resultValue)) {
            jsonValueParams.resultValue = "";
        }
    }

    /**
     * Fills the caller's object, or a new one when given null, and returns it.
     */
    private static JSONObject serialize(JsonValueHandler.JsonValueParams jsonValueParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty value adds nothing, so no key in the output means the value was empty or null.
        if (jsonValueParams.resultValue != null && !jsonValueParams.resultValue.equals("")) {
            JsonUtils.putValue(jSONObject, ByteKeyDecoder.decode(new byte[]{}, 225), jsonValueParams.resultValue);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a JsonValueParams.
        parse((JsonValueHandler.JsonValueParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return serialize((JsonValueHandler.JsonValueParams) jsonModel, jSONObject);
    }
}
