/*
 * Copies an ActivityRule's title and subtitle to and from a JSONObject. Reading turns a JSON null
 * into an empty string, and writing skips empty or null text. Together these make an empty field
 * read back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.monitor.ActivityRule;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import obfuscation.runtime.strings.cipher.impl.StringCipher;

import org.json.JSONObject;

public final class TextInfoJsonParser implements JsonParser<ActivityRule> {
    @Override
    public final void fillFromJson(ActivityRule activityRule, JSONObject jSONObject) {
        // A null source leaves the title and subtitle unchanged.
        if (jSONObject == null) {
            return;
        }
        activityRule.title = jSONObject.optString(StringCipher.decrypt2(new byte[0], 138));
        // optString returns "null" for a JSON null value. That text is replaced by "" here and for
        // subtitle.
        if (JSONObject.NULL.toString().equals(activityRule.title)) {
            activityRule.title = "";
        }
        activityRule.subtitle = jSONObject.optString(StringDecoder.decode(new byte[0], 221));
        if (JSONObject.NULL.toString().equals(activityRule.subtitle)) {
            activityRule.subtitle = "";
        }
    }

    @Override
    public final JSONObject buildJson(ActivityRule activityRule, JSONObject jSONObject) {
        // A null target makes this method build and return a new JSONObject.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or "" title or subtitle is not written, and fillFromJson reads a missing key back
        // as "".
        if (activityRule.title != null && !activityRule.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 84), activityRule.title);
        }
        if (activityRule.subtitle != null && !activityRule.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 130), activityRule.subtitle);
        }
        return jSONObject;
    }
}
