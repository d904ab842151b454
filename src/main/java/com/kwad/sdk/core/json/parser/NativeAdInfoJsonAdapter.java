/*
 * Converts a NativeAdInfo to and from JSON through its one nested NativeAdShakeInfo. That child
 * parses itself via parseJson and is written with JsonUtils.putModel. The interface methods cast
 * the JsonModel argument before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo.NativeAdInfo;
import com.kwad.sdk.core.response.model.AdInfo.NativeAdShakeInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdInfoJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseNativeAdInfo((NativeAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildNativeAdInfoJson((NativeAdInfo) jsonModel, jsonObject);
    }

    private static void parseNativeAdInfo(NativeAdInfo nativeAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // shakeInfo is always replaced with a new instance on parse, even when the nested object
        // is missing. parseJson then gets null from optJSONObject.
        nativeAdInfo.shakeInfo = new NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 223)));
    }

    private static JSONObject buildNativeAdInfoJson(NativeAdInfo nativeAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Written without a null check. The handling of a null shakeInfo is up to
        // JsonUtils.putModel.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 85), nativeAdInfo.shakeInfo);
        return jsonObject;
    }
}
