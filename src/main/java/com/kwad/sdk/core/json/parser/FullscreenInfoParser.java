/*
 * Maps the duration and display type of a FullscreenInfo to and from a JSONObject. The public
 * interface methods cast the model and pass it to private static helpers. Reading uses lenient
 * number lookups, and writing leaves out zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.ad.fullscreen.model.FullscreenInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.decoder.runtime.internal.util.ByteStringDecoder;

public final class FullscreenInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((FullscreenInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((FullscreenInfo) model, jSONObject);
    }

    private static void parseJson(FullscreenInfo fullscreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt give 0 when the key is absent or its value cannot be converted, so a
        // missing field reads as 0.
        fullscreenInfo.duration = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 223));
        fullscreenInfo.showType = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 43));
    }

    private static JSONObject toJson(FullscreenInfo fullscreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset here. A duration of 0 writes no key, and a reader gets 0 back
        // through optLong's default.
        if (fullscreenInfo.duration != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 99), fullscreenInfo.duration);
        }
        if (fullscreenInfo.showType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 149), fullscreenInfo.showType);
        }
        return jSONObject;
    }
}
