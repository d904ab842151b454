/*
 * Maps a MonitorConfig between JSON and the model: four string lists, a list of nested
 * AppBlockConfig objects, two integer settings and a double with parsed defaults, and an integer
 * flags field. Parsing rebuilds every list from scratch and overwrites the scalars. Building
 * writes all lists and defaulted settings unconditionally, and writes flags only when it is
 * non-zero. parseJson and toJson cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.table.decoder.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.crash.online.monitor.config.AppBlockConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorInfoSerializer implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseMonitorFields((MonitorConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildMonitorJson((MonitorConfig) jsonModel, jsonObject);
    }

    private static void parseMonitorFields(MonitorConfig model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        // Each list is replaced with a new empty ArrayList before reading, so an absent key gives
        // an empty list rather than null, and never merges with earlier contents.
        model.includeList = new ArrayList<>();
        key = StringDecoder.decode(new byte[]{}, 182);
        JSONArray v = json.optJSONArray(key);
        if (v != null) {
            for (int i = 0; i < v.length(); i++) {
                // Every element must be a JSON string. A number, object or null element makes this
                // cast throw ClassCastException and aborts the parse, leaving later fields unread.
                String item = (String) v.opt(i);
                model.includeList.add(item);
            }
        }

        model.excludeList = new ArrayList<>();
        key = StringDecoder.decode(new byte[]{}, 134);
        v = json.optJSONArray(key);
        if (v != null) {
            for (int i = 0; i < v.length(); i++) {
                String item = (String) v.opt(i);
                model.excludeList.add(item);
            }
        }

        model.allowList = new ArrayList<>();
        key = StringDecoder.decode(new byte[]{}, 101);
        v = json.optJSONArray(key);
        if (v != null) {
            for (int i = 0; i < v.length(); i++) {
                String item = (String) v.opt(i);
                model.allowList.add(item);
            }
        }

        model.denyList = new ArrayList<>();
        key = StringCipher.decrypt(new byte[]{}, 117);
        v = json.optJSONArray(key);
        if (v != null) {
            for (int i = 0; i < v.length(); i++) {
                String item = (String) v.opt(i);
                model.denyList.add(item);
            }
        }

        model.blockConfigs = new ArrayList<>();
        key = StringDecoder.decode(new byte[]{}, 136);
        v = json.optJSONArray(key);
        if (v != null) {
            for (int i = 0; i < v.length(); i++) {
                BaseResponseModel item = new AppBlockConfig();
                // An element that is not an object gives null here. That null is still handed to
                // the new AppBlockConfig's parseJson before the item is added.
                JSONObject jo = v.optJSONObject(i);
                item.parseJson(jo);
                ((List) model.blockConfigs).add(item);
            }
        }

        int defValInt;
        key = StringDecoder.decode(new byte[]{}, 7);
        // The default comes from parsing decoded text, so text that is not a valid int throws
        // NumberFormatException. A key that is present overrides the default.
        defValInt = new Integer(StringCipher.decrypt(new byte[]{}, 235)).intValue();
        int iv = json.optInt(key, defValInt);
        model.sampleRate = iv;

        key = StringCipher.decrypt(new byte[]{}, 40);
        defValInt = new Integer(StringDecoder.decode(new byte[]{}, 113)).intValue();
        iv = json.optInt(key, defValInt);
        model.ignoreMode = iv;

        double defVal;
        key = StringCipher.decrypt(new byte[]{}, 248);
        // new Double parses the default text in the same way, and optDouble returns that default
        // when the key is missing or not numeric.
        defVal = new Double(StringDecoder.decode(new byte[]{}, 117)).doubleValue();
        double vd = json.optDouble(key, defVal);
        model.threshold = vd;

        key = StringDecoder.decode(new byte[]{}, 238);
        iv = json.optInt(key);
        model.flags = iv;

    }

    private static JSONObject buildMonitorJson(MonitorConfig model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key;
        key = StringCipher.decrypt(new byte[]{}, 73);
        JsonUtils.putValue(json, key, model.includeList);
        key = StringCipher.decrypt(new byte[]{}, 189);
        JsonUtils.putValue(json, key, model.excludeList);
        key = StringCipher.decrypt(new byte[]{}, 49);
        JsonUtils.putValue(json, key, model.allowList);
        key = StringCipher.decrypt(new byte[]{}, 234);
        JsonUtils.putValue(json, key, model.denyList);
        key = StringDecoder.decode(new byte[]{}, 129);
        JsonUtils.putValue(json, key, model.blockConfigs);
        // Settings with defaults are always written, because parsing an omitted key would restore
        // the default rather than the stored value. Flags defaults to 0 on parsing, so leaving out
        // a 0 loses nothing.
        key = StringDecoder.decode(new byte[]{}, 93);
        JsonUtils.putValue(json, key, model.sampleRate);
        key = StringCipher.decrypt(new byte[]{}, 144);
        JsonUtils.putValue(json, key, model.ignoreMode);
        key = StringCipher.decrypt(new byte[]{}, 228);
        JsonUtils.putValue(json, key, model.threshold);
        if (model.flags != 0) {
            key = StringDecoder.decode(new byte[]{}, 62);
            JsonUtils.putValue(json, key, model.flags);
        }
        return json;
    }
}
