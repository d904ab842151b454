/*
 * Maps the ad log settings (enable flag, retry limit, interval, batch size and cache flag) between
 * JSON and AdLogConfigInfo. For the three numeric fields, reading supplies fallback values that
 * are parsed from decoded strings at call time. Writing always emits those numeric fields but
 * emits the two flags only when they are true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.request.AdLogConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.cipher.StringCipher;

import app.crypt.strings.decode.runtime.StringDecoder;

import org.json.JSONObject;

public final class AdLogConfigParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdLogConfigParser.fillFields((AdLogConfigInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdLogConfigParser.buildJson((AdLogConfigInfo) model, json);
    }

    private static void fillFields(AdLogConfigInfo adLogConfigInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogConfigInfo.enable = json.optBoolean(StringCipher.decrypt(new byte[0], 161));
        // new Integer and new Long parse the decoded text on each call and throw
        // NumberFormatException if it is not a number. The parsed fallback is used only when the
        // key is absent or its value cannot be read as a number.
        adLogConfigInfo.maxRetryCount = json.optInt(StringDecoder.decrypt2(new byte[0], 202), (int)new Integer(StringCipher.decrypt(new byte[0], 15)));
        adLogConfigInfo.interval = json.optLong(StringCipher.decrypt(new byte[0], 145), new Long(StringCipher.decrypt(new byte[0], 141)));
        adLogConfigInfo.batchSize = json.optInt(StringCipher.decrypt(new byte[0], 91), new Integer(StringDecoder.decrypt2(new byte[0], 51)));
        // optBoolean gives false for a missing key, which matches buildJson leaving false flags
        // out.
        adLogConfigInfo.useCache = json.optBoolean(StringCipher.decrypt(new byte[0], 157));
    }

    private static JSONObject buildJson(AdLogConfigInfo adLogConfigInfo, JSONObject json) {
        JSONObject result = json;
        if (json == null) {
            result = new JSONObject();
        }
        if (adLogConfigInfo.enable) {
            JsonUtils.putValue(result, StringDecoder.decrypt2(new byte[0], 181), adLogConfigInfo.enable);
        }
        // Always written, because a missing key would be read back as the decoded fallback, which
        // could differ from the stored value.
        JsonUtils.putValue(result, StringDecoder.decrypt2(new byte[0], 217), adLogConfigInfo.maxRetryCount);
        JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 153), adLogConfigInfo.interval);
        JsonUtils.putValue(result, StringDecoder.decrypt2(new byte[0], 8), adLogConfigInfo.batchSize);
        if (adLogConfigInfo.useCache) {
            JsonUtils.putValue(result, StringCipher.decrypt(new byte[0], 77), adLogConfigInfo.useCache);
        }
        return result;
    }
}
