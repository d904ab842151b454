/*
 * Converts the rewardTime int of RewardTimeParams to and from a JSONObject; the JsonParser
 * overrides cast the generic model to RewardTimeParams and call the matching static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.RewardTimeParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class RewardTimeParser implements JsonParser {
    private static void fromJson(RewardTimeParams rewardTimeParams, JSONObject json) {
        // A null source is ignored, so the model keeps its previous rewardTime.
        if (json == null) {
            return;
        }
        rewardTimeParams.rewardTime = json.optInt(StringDecoder.decode(new byte[0], 236));
    }

    private static JSONObject toJson(RewardTimeParams rewardTimeParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // rewardTime 0 adds no entry, and the passed or newly created object is returned as it is.
        if (rewardTimeParams.rewardTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 52), rewardTimeParams.rewardTime);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((RewardTimeParams) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardTimeParams) model, json);
    }
}
