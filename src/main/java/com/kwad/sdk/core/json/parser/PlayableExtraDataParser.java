/*
 * Carries the playable extra-data string of PlayableJsHandler.PlayableJsParams to and from JSON
 * under a single key. Parsing turns a JSON null or a missing key into an empty string. Serializing
 * writes the string only when it is non-empty, so an empty value and an absent key are treated
 * alike.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscation.strings.StringDecoder;
import com.kwad.components.core.webview.jshandler.PlayableJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;

import obfuscation.runtime.strings.text.decoding.TextDecoder;

import org.json.JSONObject;

public final class PlayableExtraDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInto((PlayableJsHandler.PlayableJsParams) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonObject((PlayableJsHandler.PlayableJsParams) model, jSONObject);
    }

    private static void parseInto(PlayableJsHandler.PlayableJsParams playableJsParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // After the check below, the field is always a string and never null.
        playableJsParams.playableExtraData = jSONObject.optString(TextDecoder.decode(new byte[]{}, 152));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(playableJsParams.playableExtraData)) {
            // A real string value spelled null is cleared here too, because after optString it
            // looks the same as JSON null.
            playableJsParams.playableExtraData = "";
        }
    }

    private static JSONObject toJsonObject(PlayableJsHandler.PlayableJsParams playableJsParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and empty count as unset and produce no key.
        if (playableJsParams.playableExtraData != null && !playableJsParams.playableExtraData.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 101), playableJsParams.playableExtraData);
        }
        return jSONObject;
    }
}
