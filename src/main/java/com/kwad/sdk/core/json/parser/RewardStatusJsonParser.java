/*
 * Serializes the single int status of a StatusHandler.Params to and from JSON through the
 * JsonParser interface, casting the generic model to that type.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardStatusJsonParser implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        parseJson((com.kwad.components.ad.reward.handler.StatusHandler.Params) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.ad.reward.handler.StatusHandler.Params) jsonModel, json);
    }

    private static void parseJson(com.kwad.components.ad.reward.handler.StatusHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        // An absent or non-numeric status reads as 0.
        params.status = json.optInt(StringDecoder.decode(new byte[]{}, 224));
    }

    private static JSONObject toJson(com.kwad.components.ad.reward.handler.StatusHandler.Params params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 is omitted, so a zero status yields an object without this key, and
        // parsing it back gives 0 again.
        if (params.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), params.status);
        }
        return json;
    }
}
