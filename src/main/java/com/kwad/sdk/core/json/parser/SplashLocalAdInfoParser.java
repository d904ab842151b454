/*
 * Converts a SplashLocalAdInfo's show time (a long) and show type (an int) to and from JSON,
 * treating zero as the unset value in both directions.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.impl.StringDecoder;
import com.guard.text.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.ad.splashscreen.local.SplashLocalAdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashLocalAdInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model,
                                JSONObject json) {
        SplashLocalAdInfo splashLocalAdInfoVar = (SplashLocalAdInfo) model;
        if (json == null) {
            return;
        }
        // optLong and optInt give 0 for a missing or non-numeric value and coerce numeric strings
        // and doubles, so a stored 3.9 becomes 3.
        splashLocalAdInfoVar.adShowTime = json.optLong(StringDecoder.decrypt(new byte[]{}, 152));
        splashLocalAdInfoVar.adShowType = json.optInt(StringCipher.decrypt(new byte[]{}, 122));
    }

    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject obj) {
        SplashLocalAdInfo splashLocalAdInfoVar = (SplashLocalAdInfo) model;
        JSONObject jSONObject = obj;
        // jSONObject2 is the object that is filled and returned: the caller's object when one is
        // given, otherwise a new one.
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // Zero values are skipped. A model with adShowTime 0 and adShowType 0 adds no keys, and
        // the returned object holds only what the caller passed in.
        if (splashLocalAdInfoVar.adShowTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decrypt(new byte[]{}, 211),
                    splashLocalAdInfoVar.adShowTime);
        }
        if (splashLocalAdInfoVar.adShowType != 0) {
            JsonUtils.putValue(jSONObject2, StringCipher.decrypt(new byte[]{}, 148),
                    splashLocalAdInfoVar.adShowType);
        }
        return jSONObject2;
    }
}
