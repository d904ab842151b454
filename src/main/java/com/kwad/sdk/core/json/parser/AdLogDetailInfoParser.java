/*
 * Converts an ad log result record between JSON and AdLogDetailInfo: status, message, code, retry
 * limit and retry count. fillFields reads each key with optInt or optString, giving 0 or empty
 * text when a key is absent. The exceptions are the two retry fields, which fall back to numbers
 * parsed from decoded strings. buildJson writes status, code and message only when they are
 * non-zero or non-empty, but always writes both retry fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogDetailInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.cipher.StringCipher;

import app.crypt.strings.decode.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdLogDetailInfoParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdLogDetailInfoParser.fillFields((AdLogDetailInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdLogDetailInfoParser.buildJson((AdLogDetailInfo) model, json);
    }

    private static void fillFields(AdLogDetailInfo adLogDetailInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value, and 0 is the value buildJson omits.
        adLogDetailInfo.status = json.optInt(StringCipher.decrypt(new byte[0], 147));
        adLogDetailInfo.message = json.optString(StringDecoder.decrypt2(new byte[0], 227));
        if (JSONObject.NULL.toString().equals(adLogDetailInfo.message)) {
            adLogDetailInfo.message = "";
        }
        adLogDetailInfo.code = json.optInt(StringDecoder.decrypt2(new byte[0], 181));
        // If either fallback's decoded text is not numeric, its parse throws
        // NumberFormatException. That ends the parse after status, message and code have already
        // been set on the model.
        adLogDetailInfo.maxRetryCount = json.optInt(StringCipher.decrypt(new byte[0], 254), new Integer(StringDecoder.decrypt2(new byte[0], 111)));
        adLogDetailInfo.retryCount = json.optInt(StringDecoder.decrypt2(new byte[0], 123), (int)new Integer(StringDecoder.decrypt2(new byte[0], 215)));
    }

    private static JSONObject buildJson(AdLogDetailInfo adLogDetailInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        if (adLogDetailInfo.status != 0) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 23), adLogDetailInfo.status);
        }
        if (adLogDetailInfo.message != null && !adLogDetailInfo.message.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decrypt2(new byte[0], 42), adLogDetailInfo.message);
        }
        if (adLogDetailInfo.code != 0) {
            JsonUtils.putValue(result, StringDecoder.decrypt2(new byte[0], 175), adLogDetailInfo.code);
        }
        // Both retry fields are written unconditionally, since an absent key would read back as
        // its fallback rather than as the stored number.
        JsonUtils.putValue(result, StringDecoder.decrypt2(new byte[0], 162), adLogDetailInfo.maxRetryCount);
        JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 23), adLogDetailInfo.retryCount);
        return result;
    }
}
