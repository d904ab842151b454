/*
 * Maps the single video sound type field of AdInfo.AdDrawInfo to and from a JSONObject through the
 * JsonParser interface; the public overrides cast the model and hand it to static helpers that do
 * the field work.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdDrawInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast means a model of any other JsonModel type fails with ClassCastException.
        parseJson((AdInfo.AdDrawInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdDrawInfo) model, json);
    }

    private static void parseJson(AdInfo.AdDrawInfo adDrawInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, so a missing value leaves the
        // field at 0.
        adDrawInfo.videoSoundType = json.optInt(com.d.wa.StringDecoder.decrypt(new byte[]{}, 216));
    }

    private static JSONObject toJson(AdInfo.AdDrawInfo adDrawInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int videoSoundType = adDrawInfo.videoSoundType;
        if (videoSoundType != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{},28), videoSoundType);
        }
        return json;
    }
}
