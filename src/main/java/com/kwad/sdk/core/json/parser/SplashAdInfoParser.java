/*
 * Converts StatusInfo.SplashAdInfo, a daily show count plus a nested SplashStyleControl model, to
 * and from JSON. Parsing reads the count with optInt, then lets a new SplashStyleControl parse its
 * sub-object. Serializing writes a nonzero count and delegates the nested model to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.core.codec.bytes.ByteStringDecoder;

public final class SplashAdInfoParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((StatusInfo.SplashAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serializeFields((StatusInfo.SplashAdInfo) jsonModel, jsonObject);
    }

    private static void parseFields(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value.
        splashAdInfo.dailyShowCount = jsonObject.optInt(StringDecoder.decrypt(new byte[]{}, 40));
        // The nested control is rebuilt on each parse. It receives null from optJSONObject when
        // its key is absent or not an object.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(jsonObject.optJSONObject(StringDecoder.decrypt(new byte[]{}, 85)));
    }

    private static JSONObject serializeFields(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero count is left out of the output.
        if (splashAdInfo.dailyShowCount != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decrypt(new byte[]{}, 253), splashAdInfo.dailyShowCount);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decrypt(new byte[]{}, 104), splashAdInfo.splashStyleControl);
        return jsonObject;
    }
}
