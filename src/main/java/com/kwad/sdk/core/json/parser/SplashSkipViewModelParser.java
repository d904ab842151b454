/*
 * Copies the skipSecond int of a SplashSkipViewModel from a JSONObject and back, treating 0 as
 * unset.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.impl.StringDecoder;
import com.guard.text.StringCipher;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashSkipViewModelParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SplashSkipViewModel splashSkipViewModelVar = (SplashSkipViewModel) model;
        if (json == null) {
            return;
        }
        // A missing or non-numeric value becomes 0, while a numeric string such as "5" is read as
        // 5.
        splashSkipViewModelVar.skipSecond = json.optInt(StringCipher.decrypt(new byte[]{}, 144));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject obj) {
        SplashSkipViewModel splashSkipViewModel = (SplashSkipViewModel) model;
        JSONObject jSONObject = obj;
        if (obj == null) {
            jSONObject = new JSONObject();
        }
        // A skipSecond of 0 is left out of the output, so writing a zero count adds nothing to the
        // caller's object.
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 105), splashSkipViewModel.skipSecond);
        }
        return jSONObject;
    }
}
