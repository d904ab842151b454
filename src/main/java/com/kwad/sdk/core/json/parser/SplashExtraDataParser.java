/*
 * Copies the shake, rotate and slide switches of a SplashExtraDataImpl between its boolean fields
 * and a JSONObject. parseJson reads each flag from the given object. toJson writes only the flags
 * that are true, into the caller's object or into a new one, and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.impl.StringDecoder;
import com.guard.text.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashExtraDataParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // The cast runs before the null check, so a model of another type throws
        // ClassCastException even when json is null.
        SplashExtraDataImpl adSplashETMInfo = (SplashExtraDataImpl) obj;
        if (json == null) {
            return;
        }
        // optBoolean yields false when the key is absent or its value is neither a boolean nor a
        // true/false string, so each parse overwrites every flag rather than keeping an earlier
        // value.
        adSplashETMInfo.disableShake = json.optBoolean(
                StringDecoder.decrypt(new byte[]{}, 203)
        );
        adSplashETMInfo.disableRotate = json.optBoolean(
                StringDecoder.decrypt(new byte[]{}, 29)
        );
        adSplashETMInfo.disableSlide = json.optBoolean(
                StringCipher.decrypt(new byte[]{}, 203)
        );
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        SplashExtraDataImpl adSplashETMInfo = (SplashExtraDataImpl) obj;
        JSONObject jSONObject = json;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true flags are written, and a false flag adds no key to the output, which any
        // optBoolean read also treats as false.
        if (adSplashETMInfo.disableShake) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decrypt(new byte[]{}, 66),
                    adSplashETMInfo.disableShake
            );
        }
        if (adSplashETMInfo.disableRotate) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decrypt(new byte[]{}, 70),
                    adSplashETMInfo.disableRotate
            );
        }
        if (adSplashETMInfo.disableSlide) {
            JsonUtils.putValue(
                    jSONObject,
                    StringCipher.decrypt(new byte[]{}, 155),
                    adSplashETMInfo.disableSlide
            );
        }
        return jSONObject;
    }
}
