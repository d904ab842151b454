/*
 * Converts the two video play settings of AdInfo.AdFeedInfo between the model and a JSONObject;
 * the JsonParser overrides cast the model and call static parse and write helpers, and the writer
 * omits any setting left at 0.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdFeedInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdInfo.AdFeedInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdFeedInfo) model, json);
    }

    private static void parseJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric entries read as 0 through optInt, the same value the writer
        // skips.
        adFeedInfo.videoSoundType = json.optInt(StringDecoder.decrypt2(new byte[]{},135));
        adFeedInfo.videoAutoPlayType = json.optInt(com.d.wa.StringDecoder.decrypt(new byte[]{}, 66));
    }

    private static JSONObject toJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject json) {
        // Callers may pass null to get a new object, or pass an existing one to add keys to it.
        if (json == null) {
            json = new JSONObject();
        }
        int videoSoundType = adFeedInfo.videoSoundType;
        if (videoSoundType != 0) {
            JsonUtils.putValue(json, com.d.wa.StringDecoder.decrypt(new byte[]{}, 243), videoSoundType);
        }
        int videoAutoPlayType = adFeedInfo.videoAutoPlayType;
        if (videoAutoPlayType != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{},160), videoAutoPlayType);
        }
        return json;
    }
}
