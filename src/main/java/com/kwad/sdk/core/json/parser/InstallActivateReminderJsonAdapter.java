/*
 * Reads and writes the four integer settings of an InstallActivateReminderConfig: total notice
 * count, per-app notice count, notice appear time and notice continue time. Each read falls back
 * to a default parsed from decoded text when the key is missing or not numeric, and each write
 * stores its value unconditionally. Writing zeros as well matters, because skipping them would
 * make a stored 0 reload as the default instead.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class InstallActivateReminderJsonAdapter implements JsonParser {
    private static void parseConfig(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject json) {
        // A null object leaves all current settings unchanged.
        if (json == null) {
            return;
        }
        // Each Integer is built from decoded text on every call. Text that isn't a whole number
        // throws NumberFormatException and stops the parse partway, leaving the fields assigned
        // before it already set.
        installActivateReminderConfig.noticeTotalCount = json.optInt(TextDecoder.decode(new byte[]{}, 7), new Integer(TextDecoder.decode(new byte[]{}, 248)).intValue());
        installActivateReminderConfig.perAppNoticeCount = json.optInt(StringDecoder.decrypt2(new byte[]{}, 209), new Integer(TextDecoder.decode(new byte[]{}, 1)).intValue());
        installActivateReminderConfig.noticeAppearTime = json.optInt(StringDecoder.decrypt2(new byte[]{}, 109), new Integer(TextDecoder.decode(new byte[]{}, 220)).intValue());
        installActivateReminderConfig.noticeContinueTime = json.optInt(TextDecoder.decode(new byte[]{}, 28), new Integer(TextDecoder.decode(new byte[]{}, 11)).intValue());
    }

    /**
     * All four keys are overwritten in the given object, or in a fresh one when it is null, and
     * that same object is returned.
     */
    private static JSONObject toConfigJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 40), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 238), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 213), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 177), installActivateReminderConfig.noticeContinueTime);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if any other model type is passed.
        parseConfig((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toConfigJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, json);
    }
}
