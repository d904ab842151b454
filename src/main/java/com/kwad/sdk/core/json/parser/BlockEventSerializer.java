/*
 * Reads and writes a BlockEvent record: durations and timing settings, the current activity and
 * process names, and a list of stack trace samples. Each sample is a nested BlockEventInfo that
 * parses itself from its own JSON object. parseJson and toJson cast the model and delegate to the
 * static helpers below.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.table.decoder.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventSerializer implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseBlockEvent((BlockEvent) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildBlockEventJson((BlockEvent) jsonModel, jsonObject);
    }

    private static void parseBlockEvent(BlockEvent model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        long defVal;
        key = StringCipher.decrypt(new byte[]{}, 238);
        long lv = json.optLong(key);
        model.blockDuration = lv;

        key = StringCipher.decrypt(new byte[]{}, 118);
        // The fallback for a missing key comes from parsing a string, and new Long throws
        // NumberFormatException if that text is not a decimal long. Unlike the zero-default
        // fields, this field and the interval keep their parsed default when the key is absent.
        defVal = new Long(StringDecoder.decode(new byte[]{}, 93)).longValue();
        lv = json.optLong(key, defVal);
        model.blockTimeThreshold = lv;

        key = StringCipher.decrypt(new byte[]{}, 216);
        defVal = new Long(StringCipher.decrypt(new byte[]{}, 26)).longValue();
        lv = json.optLong(key, defVal);
        model.blockLoopInterval = lv;

        key = StringDecoder.decode(new byte[]{}, 102);
        lv = json.optLong(key);
        model.calcBlockOverhead = lv;

        key = StringCipher.decrypt(new byte[]{}, 78);
        String v = json.optString(key);
        model.currentActivity = v;
        // Maps the text "null", which optString returns for a JSON null, back to an empty string.
        if (JSONObject.NULL.toString().equals(model.currentActivity)) {
            model.currentActivity = "";
        }

        key = StringCipher.decrypt(new byte[]{}, 32);
        v = json.optString(key);
        model.processName = v;
        if (JSONObject.NULL.toString().equals(model.processName)) {
            model.processName = "";
        }

        // The sample list is replaced before reading, so a missing or non-array key leaves an
        // empty list rather than the previous samples. A null object returns earlier and keeps the
        // old list.
        model.stackTraceSample = new ArrayList<>();
        key = StringDecoder.decode(new byte[]{}, 63);
        JSONArray samples = json.optJSONArray(key);
        if (samples != null) {
            for (int i = 0; i < samples.length(); i++) {
                BaseResponseModel item = new BlockEvent.BlockEventInfo();
                // optJSONObject gives null for an element that is not an object. That null is
                // still passed to the new item's parseJson, and the item is still added.
                JSONObject jo = samples.optJSONObject(i);
                item.parseJson(jo);
                ((List) model.stackTraceSample).add(item);
            }
        }

    }

    private static JSONObject buildBlockEventJson(BlockEvent model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key;
        if (model.blockDuration != 0) {
            key = StringDecoder.decode(new byte[]{}, 181);
            JsonUtils.putValue(json, key, model.blockDuration);
        }

        // Threshold and interval are written even when zero. On parsing, a missing key would be
        // replaced by the parsed default instead of the stored value, so omitting a stored 0 would
        // not round-trip.
        key = StringCipher.decrypt(new byte[]{}, 223);
        JsonUtils.putValue(json, key, model.blockTimeThreshold);
        key = StringDecoder.decode(new byte[]{}, 76);
        JsonUtils.putValue(json, key, model.blockLoopInterval);
        if (model.calcBlockOverhead != 0) {
            key = StringCipher.decrypt(new byte[]{}, 109);
            JsonUtils.putValue(json, key, model.calcBlockOverhead);
        }

        String value = model.currentActivity;
        if (value != null && !value.equals("")) {
            key = StringDecoder.decode(new byte[]{}, 7);
            JsonUtils.putValue(json, key, model.currentActivity);
        }

        value = model.processName;
        if (value != null && !value.equals("")) {
            key = StringDecoder.decode(new byte[]{}, 58);
            JsonUtils.putValue(json, key, model.processName);
        }

        key = StringCipher.decrypt(new byte[]{}, 0);
        JsonUtils.putValue(json, key, model.stackTraceSample);

        return json;
    }
}
