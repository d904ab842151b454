/*
 * Converts TachikomaSwitches to and from JSON. Its single boolean enabled is read with optBoolean,
 * defaulting to false, and written only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.strings.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSwitches;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaSwitchesJsonAdapter implements JsonParser {

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseTachikomaSwitches((TachikomaSwitches) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildTachikomaSwitchesJson((TachikomaSwitches) jsonModel, jsonObject);
    }

    private static void parseTachikomaSwitches(TachikomaSwitches tachikomaSwitches, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // false results from a missing key or a value optBoolean cannot interpret as a boolean.
        tachikomaSwitches.enabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 247));
    }

    private static JSONObject buildTachikomaSwitchesJson(TachikomaSwitches tachikomaSwitches, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written, because false is indistinguishable from an absent key on the next
        // parse.
        if (tachikomaSwitches.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 255), tachikomaSwitches.enabled);
        }
        return jsonObject;
    }
}
