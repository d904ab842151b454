/*
 * Maps the base ad log record (status, code, retry count, type, message, source, stage, timestamp
 * and cached flag) between JSON and AdLogBaseInfo. Reading uses no custom fallbacks, so each
 * absent key gives 0, 0L, false or an empty string. Writing follows the same defaults: each field
 * is emitted only when it differs from its default, so a field left at its default produces no
 * key, and a missing key reads back as that default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogBaseInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.cipher.StringCipher;

import app.crypt.strings.decode.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdLogInfoParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdLogInfoParser.fillFields((AdLogBaseInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdLogInfoParser.buildJson((AdLogBaseInfo) model, json);
    }

    private static void fillFields(AdLogBaseInfo adLogBaseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A value that is present but not numeric also reads as 0 through optInt.
        adLogBaseInfo.status = json.optInt(StringDecoder.decrypt2(new byte[0], 223));
        adLogBaseInfo.code = json.optInt(StringDecoder.decrypt2(new byte[0], 1));
        adLogBaseInfo.retryCount = json.optInt(StringCipher.decrypt(new byte[0], 190));
        adLogBaseInfo.type = json.optInt(StringDecoder.decrypt2(new byte[0], 58));
        // optString turns non-string values such as numbers into their text form.
        adLogBaseInfo.message = json.optString(StringDecoder.decrypt2(new byte[0], 117));
        if (JSONObject.NULL.toString().equals(adLogBaseInfo.message)) {
            adLogBaseInfo.message = "";
        }
        adLogBaseInfo.source = json.optInt(StringDecoder.decrypt2(new byte[0], 132));
        adLogBaseInfo.stage = json.optInt(StringDecoder.decrypt2(new byte[0], 76));
        // optLong returns 0L when the key is absent, matching the 0L check on write.
        adLogBaseInfo.timestamp = json.optLong(StringDecoder.decrypt2(new byte[0], 127));
        // optBoolean also accepts the strings true and false, ignoring case.
        adLogBaseInfo.cached = json.optBoolean(StringDecoder.decrypt2(new byte[0], 120));
    }

    private static JSONObject buildJson(AdLogBaseInfo adLogBaseInfo, JSONObject json) {
        JSONObject result = json;
        // A supplied object is filled in place and returned; only a null target gets a new object.
        if (json == null) {
            result = new JSONObject();
        }
        if (adLogBaseInfo.status != 0) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 216), adLogBaseInfo.status);
        }
        if (adLogBaseInfo.code != 0) {
            JsonUtils.putValue(result, StringDecoder.decrypt2(new byte[0], 64), adLogBaseInfo.code);
        }
        if (adLogBaseInfo.retryCount != 0) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 3), adLogBaseInfo.retryCount);
        }
        if (adLogBaseInfo.type != 0) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 186), adLogBaseInfo.type);
        }
        if (adLogBaseInfo.message != null && !adLogBaseInfo.message.equals("")) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 81), adLogBaseInfo.message);
        }
        if (adLogBaseInfo.source != 0) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 184), adLogBaseInfo.source);
        }
        if (adLogBaseInfo.stage != 0) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 74), adLogBaseInfo.stage);
        }
        // The timestamp is written only when non-zero, so a record with no time set adds no key.
        if (adLogBaseInfo.timestamp != 0L) {
            JsonUtils.putValue(result, StringDecoder.decrypt2(new byte[0], 139), adLogBaseInfo.timestamp);
        }
        if (adLogBaseInfo.cached) {
            JsonUtils.putValue(result, StringDecoder.decrypt2(new byte[0], 30), adLogBaseInfo.cached);
        }
        return result;
    }
}
