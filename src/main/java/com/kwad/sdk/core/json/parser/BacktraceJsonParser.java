/*
 * Maps a backtrace model to and from JSON. The model holds a list of stack frame elements and an
 * integer frame count. Reading builds each list entry by calling that element's own parseJson on
 * one array item. Writing hands the whole list to JsonUtils.putValue in one call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceJsonParser
implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        BacktraceJsonParser.readBacktrace((Backtrace)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return BacktraceJsonParser.writeBacktrace((Backtrace)jsonModel, json);
    }

    private static void readBacktrace(Backtrace backtrace, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced with a new one on every non-null read. Earlier entries are dropped
        // even when the array key is missing, which leaves an empty list.
        backtrace.mBacktraces = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decrypt2(new byte[]{}, 119));
        if (array != null) {
            // Each array position adds one element in array order, so a three-item array gives
            // three elements.
            for (int i = 0; i < array.length(); ++i) {
                BackTraceElement backTraceElement = new BackTraceElement();
                backTraceElement.parseJson(array.optJSONObject(i));
                backtrace.mBacktraces.add(backTraceElement);
            }
        }
        backtrace.mFrame = json.optInt(com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 43));
    }

    private static JSONObject writeBacktrace(Backtrace backtrace, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // The list is written every time, unlike the frame count. How a null or empty list ends up
        // in the object depends on JsonUtils.putValue.
        JsonUtils.putValue(object, StringDecoder.decrypt2(new byte[]{}, 226), backtrace.mBacktraces);
        // A frame count of zero is left out, and a read of the missing key gives zero again.
        if (backtrace.mFrame != 0) {
            JsonUtils.putValue(object, com.decoder.strings.StringDecoder.decrypt(new byte[]{}, 11), backtrace.mFrame);
        }
        return object;
    }
}
