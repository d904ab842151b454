/*
 * Converts a ThreadConfig to and from JSON: a name string plus pool sizes, queue size, priority,
 * keep-alive time, timeout, interval, threshold, delay and sample rate. Parsing reads every field
 * with optString, optInt or optLong, so each one missing from the input is reset to 0 or an empty
 * string. Writing skips each zero or empty field. Passing an existing JSONObject to toJson merges
 * the fields into it and returns that same object; a null one gets a fresh object.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.decode.core.SecondaryStringDecoder;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseThreadConfig((ThreadConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildThreadConfigJson((ThreadConfig) model, json);
    }

    private static void parseThreadConfig(ThreadConfig threadConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        threadConfig.name = json.optString(SecondaryStringDecoder.decrypt2(new byte[0], 57));
        // A JSON null comes back from optString as the text of JSONObject.NULL, so that text is
        // normalised to an empty string; a missing key already yields an empty string.
        if (JSONObject.NULL.toString().equals(threadConfig.name)) {
            threadConfig.name = "";
        }
        threadConfig.corePoolSize = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 57));
        threadConfig.maxPoolSize = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 138));
        threadConfig.queueSize = json.optInt(StringDecoder.decrypt(new byte[0], 174));
        threadConfig.priority = json.optInt(StringDecoder.decrypt(new byte[0], 105));
        // The time-like fields are longs read with optLong, while the counts and rates are ints
        // read with optInt; a number too large for an int is narrowed by optInt.
        threadConfig.keepAliveTime = json.optLong(StringDecoder.decrypt(new byte[0], 154));
        threadConfig.timeout = json.optLong(StringDecoder.decrypt(new byte[0], 113));
        threadConfig.interval = json.optLong(StringDecoder.decrypt(new byte[0], 25));
        threadConfig.threshold = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 47));
        threadConfig.delay = json.optLong(StringDecoder.decrypt(new byte[0], 173));
        threadConfig.sampleRate = json.optInt(SecondaryStringDecoder.decrypt2(new byte[0], 135));
    }

    private static JSONObject buildThreadConfigJson(ThreadConfig threadConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = threadConfig.name;
        // The name is written only when it is non-null and non-empty, so an empty name and a
        // missing one produce the same JSON.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 122), threadConfig.name);
        }
        // Each numeric field is omitted when zero, which matches the 0 that optInt and optLong
        // return for an absent key.
        if (threadConfig.corePoolSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 59), threadConfig.corePoolSize);
        }
        if (threadConfig.maxPoolSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 160), threadConfig.maxPoolSize);
        }
        if (threadConfig.queueSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 250), threadConfig.queueSize);
        }
        if (threadConfig.priority != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 183), threadConfig.priority);
        }
        if (threadConfig.keepAliveTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 184), threadConfig.keepAliveTime);
        }
        if (threadConfig.timeout != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 128), threadConfig.timeout);
        }
        if (threadConfig.interval != 0) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 66), threadConfig.interval);
        }
        if (threadConfig.threshold != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 238), threadConfig.threshold);
        }
        if (threadConfig.delay != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 95), threadConfig.delay);
        }
        if (threadConfig.sampleRate != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 111), threadConfig.sampleRate);
        }
        return json;
    }
}
