/*
 * Converts a TachikomaState model's single stateCode to and from JSON. The JsonParser methods cast
 * the model and delegate to the private static fillFields and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements JsonParser {
    @Override
    public final void fromJson(JsonModel tachikomaState, JSONObject object) {
        fillFields((TachikomaState) tachikomaState, object);
    }

    @Override
    public final JSONObject toJson(JsonModel tachikomaState, JSONObject jsonObject) {
        return buildJson((TachikomaState) tachikomaState, jsonObject);
    }

    private static void fillFields(TachikomaState main, JSONObject jSONObject) {
        // A null source leaves stateCode as it was, while an absent or non-numeric key sets it to
        // 0.
        if (jSONObject == null) {
            return;
        }
        main.stateCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 248));
    }

    private static JSONObject buildJson(TachikomaState target, JSONObject result) {
        if (result == null) {
            result = new JSONObject();
        }
        // A stateCode of 0 writes no key, so the returned object, new when none was passed, may be
        // empty.
        if (target.stateCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 128), target.stateCode);
        }
        return result;
    }
}
