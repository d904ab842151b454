/*
 * Maps a BlockEvent.BlockEventInfo to and from JSON: block duration, repeat count, main-thread
 * flag, stack trace and timestamp. Reading takes each field with the opt getters, so a missing key
 * falls back to a default. Writing adds only fields that differ from those defaults, except the
 * repeat count, which is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.decode.core.SecondaryStringDecoder;

import org.json.JSONObject;

public final class BlockEventParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseBlockEvent((BlockEvent.BlockEventInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildBlockEventJson((BlockEvent.BlockEventInfo) model, json);
    }

    private static void parseBlockEvent(BlockEvent.BlockEventInfo blockEventInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        blockEventInfo.blockDuration = json.optLong(StringDecoder.decrypt(new byte[0], 21));
        // Unlike the other fields, a missing repeat count falls back to a number parsed from a
        // decoded string on every call; new Integer throws NumberFormatException if that text is
        // not an integer.
        blockEventInfo.repeatCount = json.optInt(StringDecoder.decrypt(new byte[0], 28), new Integer(StringDecoder.decrypt(new byte[0], 136)).intValue());
        blockEventInfo.isMainThread = json.optBoolean(StringDecoder.decrypt(new byte[0], 79));
        blockEventInfo.stackTrace = json.optString(SecondaryStringDecoder.decrypt2(new byte[0], 127));
        // A JSON null reads back from optString as the text of JSONObject.NULL, so that text is
        // mapped to an empty string.
        if (JSONObject.NULL.toString().equals(blockEventInfo.stackTrace)) {
            blockEventInfo.stackTrace = "";
        }
        blockEventInfo.timestamp = json.optLong(StringDecoder.decrypt(new byte[0], 19));
    }

    private static JSONObject buildBlockEventJson(BlockEvent.BlockEventInfo blockEventInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (blockEventInfo.blockDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 7), blockEventInfo.blockDuration);
        }
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 143), blockEventInfo.repeatCount);
        // The flag is written only when true; false is also what optBoolean returns for a missing
        // key.
        if (blockEventInfo.isMainThread) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 165), blockEventInfo.isMainThread);
        }
        String str = blockEventInfo.stackTrace;
        // A null or empty stack trace is omitted, and both read back as an empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decrypt2(new byte[0], 235), blockEventInfo.stackTrace);
        }
        if (blockEventInfo.timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 249), blockEventInfo.timestamp);
        }
        return json;
    }
}
