/*
 * Converts an ActivityInfo to and from a JSONObject holding two int fields. parseJson and toJson
 * cast the generic JsonModel and hand it to the private static helpers, so a model of any other
 * type throws ClassCastException. Reading uses optInt, and writing skips zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.guard.StringDecoder;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActivityInfoJsonConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseActivityInfo((ActivityInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toActivityInfoJson((ActivityInfo) jsonModel, json);
    }

    private static void parseActivityInfo(ActivityInfo activityInfo, JSONObject json) {
        // A null object leaves both fields with whatever values they already had.
        if (json == null) {
            return;
        }
        // A missing or non-numeric key makes optInt return 0, which toActivityInfoJson treats as
        // unset and leaves out.
        activityInfo.actTypeId = json.optInt(StringDecoder.decode(new byte[]{}, 132));
        activityInfo.sceneTypeId = json.optInt(app.crypt.StringDecoder.decode(new byte[]{}, 254));
    }

    private static JSONObject toActivityInfoJson(ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            // When the caller supplies an object, the keys are added to it and that same object is
            // returned.
            json = new JSONObject();
        }
        if (activityInfo.actTypeId != 0) {
            JsonUtils.putValue(json, app.crypt.StringDecoder.decode(new byte[]{}, 121), activityInfo.actTypeId);
        }
        if (activityInfo.sceneTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), activityInfo.sceneTypeId);
        }
        return json;
    }
}
