/*
 * Reads and writes the minimum and maximum integers of a UrlConfigItem.ConfigItem. Unlike the
 * adapters that skip zeros, this one always writes both values, because a missing key would be
 * read back as a decoded default rather than as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.UrlConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class ConfigItemJsonAdapter implements JsonParser {
    private static void parseConfigItem(UrlConfigItem.ConfigItem configItem, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each default is parsed from decoded text with Integer on every call, and text that isn't
        // a whole number throws NumberFormatException. optInt returns that default for an absent
        // or non-numeric value.
        configItem.minValue = json.optInt(StringDecoder.decrypt2(new byte[]{}, 111), new Integer(StringDecoder.decrypt2(new byte[]{}, 170)).intValue());
        configItem.maxValue = json.optInt(TextDecoder.decode(new byte[]{}, 36), new Integer(StringDecoder.decrypt2(new byte[]{}, 255)).intValue());
    }

    private static JSONObject toConfigItemJson(UrlConfigItem.ConfigItem configItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both keys are written even when zero, so a stored 0 reloads as 0.
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 96), configItem.minValue);
        JsonUtils.putValue(json, StringDecoder.decrypt2(new byte[]{}, 195), configItem.maxValue);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for other model types.
        parseConfigItem((UrlConfigItem.ConfigItem) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toConfigItemJson((UrlConfigItem.ConfigItem) jsonModel, json);
    }
}
