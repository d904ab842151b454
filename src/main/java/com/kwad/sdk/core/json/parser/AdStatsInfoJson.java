/*
 * Stores the display count and last display time of a ShowFrequency record in a JSONObject and
 * restores them from one; the JsonParser overrides cast the model and call static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.StringDecoder;
import com.kwad.components.core.frequency.ShowFrequency;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStatsInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((ShowFrequency) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ShowFrequency) model, json);
    }

    private static void parseJson(ShowFrequency showFrequency, JSONObject json) {
        if (json == null) {
            return;
        }
        showFrequency.showCount = json.optInt(StringDecoder.decrypt2(new byte[]{},160));
        // The time is read as a long so values beyond int range are kept; an absent key gives 0.
        showFrequency.lastShowTime = json.optLong(com.d.wa.StringDecoder.decrypt(new byte[]{}, 133));
    }

    private static JSONObject toJson(ShowFrequency showFrequency, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int showCount = showFrequency.showCount;
        if (showCount != 0) {
            JsonUtils.putValue(json, com.d.wa.StringDecoder.decrypt(new byte[]{}, 143), showCount);
        }
        long lastShowTime = showFrequency.lastShowTime;
        // Zero counts and times are left out, and an absent key reads back as 0 through optInt and
        // optLong.
        if (lastShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{},117), lastShowTime);
        }
        return json;
    }
}
