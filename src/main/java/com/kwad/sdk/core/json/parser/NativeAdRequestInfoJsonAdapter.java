/*
 * Converts NativeAdRequestInfo to and from JSON by delegating its single nested
 * NativeAdStyleControl. Reading builds a new child and lets it parse its sub-object. Writing hands
 * the child to JsonUtils.putModel. Both interface methods cast the JsonModel argument, so only
 * NativeAdRequestInfo instances are accepted.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo;
import com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.decoding.impl.support.StringDeobfuscator;

public final class NativeAdRequestInfoJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseNativeAdRequestInfo((NativeAdRequestInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildNativeAdRequestInfoJson((NativeAdRequestInfo) jsonModel, jsonObject);
    }

    private static void parseNativeAdRequestInfo(NativeAdRequestInfo nativeAdRequestInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Any previous nativeAdStyleControl is discarded on each parse. When the key is absent or
        // not an object, parseJson receives null.
        nativeAdRequestInfo.nativeAdStyleControl = new NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 134)));
    }

    private static JSONObject buildNativeAdRequestInfoJson(NativeAdRequestInfo nativeAdRequestInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // No null check precedes putModel, so a null nativeAdStyleControl is passed straight
        // through.
        JsonUtils.putModel(jsonObject, StringDeobfuscator.decode(new byte[]{}, 80), nativeAdRequestInfo.nativeAdStyleControl);
        return jsonObject;
    }
}
