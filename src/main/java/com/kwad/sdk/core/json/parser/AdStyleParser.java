/*
 * Reads and writes the two int fields of an AutoCloseTimer.CloseResult, type and remaining,
 * against a JSONObject, with each key decoded at call time through StringDecoder or
 * SecondaryStringDecoder. parseJson and toJson only cast the model and pass it to the static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.ad.interstitial.autoclose.AutoCloseTimer;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.decode.core.SecondaryStringDecoder;

import org.json.JSONObject;

public final class AdStyleParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAdStyle((AutoCloseTimer.CloseResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildAdStyleJson((AutoCloseTimer.CloseResult) model, json);
    }

    private static void parseAdStyle(AutoCloseTimer.CloseResult closeResult, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric key, so an absent field resets to 0 instead
        // of keeping its old value.
        closeResult.type = json.optInt(StringDecoder.decrypt(new byte[0], 174));
        closeResult.remaining = json.optInt(StringDecoder.decrypt(new byte[0], 138));
    }

    private static JSONObject buildAdStyleJson(AutoCloseTimer.CloseResult closeResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero fields are left out, and the caller's object is filled in place and returned, or a
        // new one when null was passed.
        if (closeResult.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 112), closeResult.type);
        }
        if (closeResult.remaining != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 1), closeResult.remaining);
        }
        return json;
    }
}
