/*
 * Carries the shake, rotate and slide disable switches of StatusInfo.SplashStyleControl between a
 * JSONObject and the model's boolean fields. parseJson resets all three, and toJson writes only
 * the ones that are true.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.impl.StringDecoder;
import com.guard.text.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashStyleControlParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        StatusInfo.SplashStyleControl str = (StatusInfo.SplashStyleControl) obj;
        if (json == null) {
            return;
        }
        // Each flag is overwritten on parse, so a missing key, or a value that is neither a
        // boolean nor a true/false string, leaves it false.
        str.disableShake = json.optBoolean(StringDecoder.decrypt(new byte[]{}, 197));
        str.disableRotate = json.optBoolean(StringDecoder.decrypt(new byte[]{}, 11));
        str.disableSlide = json.optBoolean(StringDecoder.decrypt(new byte[]{}, 225));
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        StatusInfo.SplashStyleControl splashStyleControl = (StatusInfo.SplashStyleControl) obj;
        // Output goes into the caller's object when one is given, so keys already there remain
        // next to the ones written here.
        JSONObject jSONObject = json;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A false flag is not written at all; only true values add a key.
        if (splashStyleControl.disableShake) {
            JsonUtils.putValue(jSONObject,
                    StringCipher.decrypt(new byte[]{}, 174),
                    splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            JsonUtils.putValue(jSONObject,
                    StringCipher.decrypt(new byte[]{}, 248),
                    splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            JsonUtils.putValue(jSONObject,
                    StringDecoder.decrypt(new byte[]{}, 53),
                    splashStyleControl.disableSlide);
        }
        return jSONObject;
    }
}
