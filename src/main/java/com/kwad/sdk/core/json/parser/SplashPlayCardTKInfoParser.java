/*
 * Reads and writes the single tkTimeout value of an AdMatrixInfo.SplashPlayCardTKInfo.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.decode.impl.StringDecoder;
import com.guard.text.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashPlayCardTKInfoParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfoVar = (AdMatrixInfo.SplashPlayCardTKInfo) model;
        if (jSONObject == null) {
            return;
        }
        // When the key is missing or non-numeric, the fallback is the integer parsed from the
        // decoded text. That text is parsed on every call, even when the key is present, and new
        // Integer throws NumberFormatException if it is not a whole number.
        splashPlayCardTKInfoVar.tkTimeout = jSONObject.optInt(
                StringCipher.decrypt(new byte[]{}, 25),
                new Integer(StringDecoder.decrypt(new byte[]{}, 37)).intValue());
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject2) {
        AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfoVar = (AdMatrixInfo.SplashPlayCardTKInfo) model;
        JSONObject jSONObject = jSONObject2;
        if (jSONObject2 == null) {
            jSONObject = new JSONObject();
        }
        // tkTimeout is written unconditionally, so a timeout of 0 still appears in the output.
        JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 83), splashPlayCardTKInfoVar.tkTimeout);
        return jSONObject;
    }
}
