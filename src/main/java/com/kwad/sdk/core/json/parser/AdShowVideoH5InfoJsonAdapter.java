/*
 * Moves the four settings of AdInfo.AdShowVideoH5Info, a page type and three video switches,
 * between the model and a JSONObject. parseJson and toJson cast the model and delegate to private
 * static helpers. A missing key reads as 0 or false, and the writer leaves out exactly those
 * values, so a written object parses back to the same fields.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.cipher.impl.StringCipher;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdShowVideoH5Info} as JSON.
 */
public final class AdShowVideoH5InfoJsonAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        readShowVideoH5Info((AdInfo.AdShowVideoH5Info) instance, json);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject json) {
        return writeShowVideoH5Info((AdInfo.AdShowVideoH5Info) instance, json);
    }

    private static void readShowVideoH5Info(AdInfo.AdShowVideoH5Info instance, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optBoolean return 0 and false for missing or unconvertible values; a null
        // JSON returns earlier without changing the model.
        instance.showPageType = json.optInt(StringCipher.decrypt(new byte[] {},196));
        instance.videoAutoLoopAtH5 = json.optBoolean(StringCipher.decrypt(new byte[] {},136));
        instance.videoMutedAtH5 = json.optBoolean(StringDecoder.decode(new byte[] {},50));
        instance.videoClickAtH5 = json.optBoolean(StringCipher.decrypt(new byte[] {},192));
    }

    /**
     * Starts a new JSONObject when none is given, and returns the object it fills.
     */
    private static JSONObject writeShowVideoH5Info(AdInfo.AdShowVideoH5Info instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only non-default values are written. For example, a model with showPageType 2 and all
        // switches false yields an object with a single key.
        if (instance.showPageType != 0) {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},116), instance.showPageType);
        }
        if (instance.videoAutoLoopAtH5) {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},240), instance.videoAutoLoopAtH5);
        }
        if (instance.videoMutedAtH5) {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},58), instance.videoMutedAtH5);
        }
        if (instance.videoClickAtH5) {
            JsonUtils.putValue(json, StringCipher.decrypt(new byte[] {},204), instance.videoClickAtH5);
        }
        return json;
    }
}
