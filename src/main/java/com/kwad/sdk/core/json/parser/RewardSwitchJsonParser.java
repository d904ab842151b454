/*
 * Converts the single boolean success flag of CheckHandler.ResultData to and from JSON. Its
 * JsonParser methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decode.StringDecoder;
import com.kwad.components.ad.reward.handler.CheckHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardSwitchJsonParser
        implements JsonParser
{
    private static void fromJson(CheckHandler.ResultData object, JSONObject json)
    {
        if (json == null)
            return;
        // optBoolean returns false when the key is missing or its value is not a boolean, so
        // absent input reads as no success.
        object.success = json.optBoolean(StringDecoder.decode(new byte[]{}, 201));
    }

    private static JSONObject toJson(CheckHandler.ResultData object, JSONObject json)
    {
        if (json == null)
            json = new JSONObject();
        // Only true is written. A false flag is shown by leaving the key out, which parsing turns
        // back into false.
        if (object.success)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 8), object.success);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json)
    {
        // Throws ClassCastException if the model is not a CheckHandler.ResultData.
        fromJson((CheckHandler.ResultData) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json)
    {
        return toJson((CheckHandler.ResultData) object, json);
    }
}
