/*
 * Converts a DynamicAdStyleInfo to and from a JSONObject by nesting its SlideInfo under one key.
 * Reading hands the nested object to SlideInfo's own parseJson, and writing hands the SlideInfo to
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.SlideInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import stringcrypt.runtime.text.cipher.decoder.StringDecoder;

public final class DynamicAdStyleParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((DynamicAdStyleInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((DynamicAdStyleInfo) jsonModel, jsonObject);
    }

    private static void readFields(DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each read with a non-null object replaces slideInfo with a fresh instance. optJSONObject
        // gives null when the key is absent or its value is not an object, and that null is passed
        // on to SlideInfo.parseJson.
        dynamicAdStyleInfo.slideInfo = new SlideInfo();
        dynamicAdStyleInfo.slideInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decrypt2(new byte[]{}, 98)));
    }

    private static JSONObject writeFields(DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decrypt2(new byte[]{}, 24), dynamicAdStyleInfo.slideInfo);
        return jsonObject;
    }
}
