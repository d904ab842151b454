/*
 * Reads and writes the usePresenter flag of LaunchHandler.Params as a single JSON boolean. Only
 * true is written, so a false flag and a missing key both read back as false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.handler.LaunchHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;
import com.strings.crypt.StringCipher;

import org.json.JSONObject;

public final class RewardFlagJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // A model of any other type makes this cast throw ClassCastException.
        parseFields((LaunchHandler.Params) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((LaunchHandler.Params) model, jSONObject);
    }

    private static void parseFields(LaunchHandler.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false when the key is missing or holds neither a boolean nor a
        // "true"/"false" string.
        params.usePresenter = jSONObject.optBoolean(StringCipher.decrypt(new byte[]{}, 173));
    }

    private static JSONObject writeFields(LaunchHandler.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Given a target object, the flag is written into it and the same instance is
            // returned.
            jSONObject = new JSONObject();
        }
        if (params.usePresenter) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{}, 219), params.usePresenter);
        }
        return jSONObject;
    }
}
