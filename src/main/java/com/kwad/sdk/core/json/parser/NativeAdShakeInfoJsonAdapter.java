/*
 * Converts NativeAdShakeInfo to and from JSON: an int acceleration and a boolean enableShake.
 * Reads use the opt* defaults of 0 and false. Writes omit fields holding those defaults, keeping
 * the output minimal while still parsing back to the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo.NativeAdShakeInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseNativeAdShakeInfo((NativeAdShakeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildNativeAdShakeInfoJson((NativeAdShakeInfo) jsonModel, jsonObject);
    }

    private static void parseNativeAdShakeInfo(NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key, or a value that cannot be read as a number or boolean, leaves
        // acceleration at 0 and enableShake at false.
        nativeAdShakeInfo.acceleration = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 217));
        nativeAdShakeInfo.enableShake = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 159));
    }

    private static JSONObject buildNativeAdShakeInfoJson(NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int acceleration = nativeAdShakeInfo.acceleration;
        // An acceleration of 0 is skipped because it equals the read default. A nonzero value,
        // including a negative one, is written.
        if (acceleration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 180), acceleration);
        }
        // Only true is emitted, since a missing key already parses as false.
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 35), nativeAdShakeInfo.enableShake);
        }
        return jsonObject;
    }
}
