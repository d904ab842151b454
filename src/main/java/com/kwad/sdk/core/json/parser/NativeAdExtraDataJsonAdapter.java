/*
 * Converts NativeAdExtraDataImpl to and from JSON: one boolean and two int fields. Reads fall back
 * to the opt* defaults of false and 0. Writes omit any field at that default, so omitted and
 * default values round-trip to the same state.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.runtime.decoding.impl.support.StringDeobfuscator;

public final class NativeAdExtraDataJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseNativeAdExtraData((NativeAdExtraDataImpl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildNativeAdExtraDataJson((NativeAdExtraDataImpl) jsonModel, jsonObject);
    }

    private static void parseNativeAdExtraData(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false and optInt gives 0 when a key is missing or its value cannot be
        // converted.
        nativeAdExtraDataImpl.enableShake = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 254));
        nativeAdExtraDataImpl.showLiveStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 208));
        nativeAdExtraDataImpl.showLiveStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 81));
    }

    private static JSONObject buildNativeAdExtraDataJson(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written. false is dropped because it is the read default.
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 127), nativeAdExtraDataImpl.enableShake);
        }
        int showLiveStatus = nativeAdExtraDataImpl.showLiveStatus;
        // Zero values are omitted for both int fields. For example, a showLiveStatus of 0 produces
        // no key, and a later parse restores 0.
        if (showLiveStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 217), showLiveStatus);
        }
        int showLiveStyle = nativeAdExtraDataImpl.showLiveStyle;
        if (showLiveStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDeobfuscator.decode(new byte[]{}, 0), showLiveStyle);
        }
        return jsonObject;
    }
}
