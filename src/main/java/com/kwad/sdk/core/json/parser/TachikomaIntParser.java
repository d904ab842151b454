/*
 * Converts ScreenStateHandler.StateResult, which holds a single int state, to and from JSON.
 * parseJson casts the model and reads the state with optInt, which gives 0 for a missing or
 * non-numeric value. toJson writes the state only when it is non-zero, into the given object or
 * into a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscation.strings.StringDecoder;
import com.kwad.components.core.webview.tachikoma.bridge.ScreenStateHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class TachikomaIntParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInto((ScreenStateHandler.StateResult) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonObject((ScreenStateHandler.StateResult) model, jSONObject);
    }

    private static void parseInto(ScreenStateHandler.StateResult stateResult, JSONObject jSONObject) {
        // Null input leaves the previous state unchanged, while an object without the key sets it
        // to 0.
        if (jSONObject == null) {
            return;
        }
        stateResult.state = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 27));
    }

    private static JSONObject toJsonObject(ScreenStateHandler.StateResult stateResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (stateResult.state != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 137), stateResult.state);
        }
        return jSONObject;
    }
}
