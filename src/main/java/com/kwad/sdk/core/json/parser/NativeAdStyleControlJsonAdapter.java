/*
 * Converts NativeAdStyleControl to and from JSON. Its one boolean enableShake is read with
 * optBoolean, which defaults to false, and written only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdStyleControlJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseNativeAdStyleControl((NativeAdStyleControl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildNativeAdStyleControlJson((NativeAdStyleControl) jsonModel, jsonObject);
    }

    private static void parseNativeAdStyleControl(NativeAdStyleControl nativeAdStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key or a non-boolean value yields false.
        nativeAdStyleControl.enableShake = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 51));
    }

    private static JSONObject buildNativeAdStyleControlJson(NativeAdStyleControl nativeAdStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // false is omitted rather than written, so the output holds no key in that case and still
        // parses back to false.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 54), nativeAdStyleControl.enableShake);
        }
        return jsonObject;
    }
}
