/*
 * Reads and writes the five fields of AdInfo.H5Config from a JSONObject: three ints, one string
 * and one boolean. fromJson fills each field with opt getters, so missing or mistyped keys give 0,
 * "" or false; toJson writes only values that differ from those defaults, which means a default
 * field and an absent key look the same. The JsonParser overrides cast the generic model to
 * H5Config and delegate.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.strings.codec.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class H5ConfigParser implements JsonParser {
    private static void fromJson(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            return;
        }
        h5Config.apiMisTouch = json.optInt(StringDecoder.decode(new byte[0], 102));
        h5Config.apiAdTag = json.optInt(TextDecoder.decode(new byte[0], 69));
        h5Config.apiBreathLamp = json.optInt(TextDecoder.decode(new byte[0], 164));
        h5Config.tagTip = json.optString(TextDecoder.decode(new byte[0], 54));
        // A JSON null reaches optString as the text "null"; it is mapped to an empty string so
        // toJson will later skip it.
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        h5Config.aggregateMiddlePageShowPathSwitch = json.optBoolean(TextDecoder.decode(new byte[0], 148));
    }

    private static JSONObject toJson(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (h5Config.apiMisTouch != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 141), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 188), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 82), h5Config.apiBreathLamp);
        }
        String tagTip = h5Config.tagTip;
        if (tagTip != null && !tagTip.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 250), h5Config.tagTip);
        }
        // Only true is written; false is treated as the default and omitted.
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 131), h5Config.aggregateMiddlePageShowPathSwitch);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((AdInfo.H5Config) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.H5Config) model, json);
    }
}
