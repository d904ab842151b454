/*
 * Reads and writes a ThreadPoolConfig's enable value, maximum count and interval as JSON numbers.
 * The enable value is an int, not a boolean, so it goes through optInt and is tested against 0 on
 * output like the other fields.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadPoolConfig;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.decode.core.SecondaryStringDecoder;

import org.json.JSONObject;

public final class ThreadPoolConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseThreadPoolConfig((ThreadPoolConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildThreadPoolConfigJson((ThreadPoolConfig) model, json);
    }

    private static void parseThreadPoolConfig(ThreadPoolConfig threadPoolConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key sets its field to 0, overwriting any earlier value.
        threadPoolConfig.enable = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 61));
        threadPoolConfig.maxCount = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 175));
        threadPoolConfig.interval = json.optLong(StringDecoder.decrypt(new byte[0], 43));
    }

    private static JSONObject buildThreadPoolConfigJson(ThreadPoolConfig threadPoolConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are left out; with the 0 defaults above, an all-zero config becomes an empty
        // object, or leaves a passed-in object unchanged.
        if (threadPoolConfig.enable != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 29), threadPoolConfig.enable);
        }
        if (threadPoolConfig.maxCount != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 42), threadPoolConfig.maxCount);
        }
        if (threadPoolConfig.interval != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 4), threadPoolConfig.interval);
        }
        return json;
    }
}
