/*
 * Maps the end-of-playback style settings of an ad between AdStyleInfo.PlayEndInfo and JSON: two
 * int fields plus two nested models that use their own parseJson. parseJson fills the model from
 * an object and ignores null input. toJson writes the non-zero ints and both nested models into
 * the given object or into a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscation.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonHelper;

import obfuscation.runtime.strings.text.decoding.TextDecoder;

import org.json.JSONObject;

public final class PlayEndInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInto((AdStyleInfo.PlayEndInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonObject((AdStyleInfo.PlayEndInfo) model, jSONObject);
    }

    private static void parseInto(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both ints fall back to 0 when their key is missing, so an object without them clears
        // earlier values.
        playEndInfo.type = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 9));
        playEndInfo.showLandingPage3 = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 231));
        // A new AdWebCardInfo and a new EndTopToolBarInfo are created on every non-null parse,
        // replacing the previous instances.
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 209)));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 104)));
    }

    private static JSONObject toJsonObject(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset: a type of 0 produces no key, and an absent key also yields 0 under
        // optInt.
        if (playEndInfo.type != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 38), playEndInfo.type);
        }
        if (playEndInfo.showLandingPage3 != 0) {
            JsonHelper.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 243), playEndInfo.showLandingPage3);
        }
        JsonHelper.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 8), playEndInfo.adWebCardInfo);
        JsonHelper.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 233), playEndInfo.endTopToolBarInfo);
        return jSONObject;
    }
}
