/*
 * Reads and writes the single int status of a view-state model as JSON, casting the generic model
 * in each entry point. The key used for reading comes from a different decoder call than the one
 * used for writing.
 */
package com.kwad.sdk.core.json.parser;

import com.decoder.text.ByteStringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaViewState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateJsonParser2 implements JsonParser {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a view-state instance.
        parseFields((TachikomaViewState) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((TachikomaViewState) jsonModel, jSONObject);
    }
    private static void parseFields(TachikomaViewState tachikomaViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric value reads as 0.
        tachikomaViewState.status = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 147));
    }
    private static JSONObject buildJson(TachikomaViewState tachikomaViewState, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Status 0 is left out of the output and reads back as 0 through optInt. Any other value,
        // negative included, is written.
        if (tachikomaViewState.status != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 17), tachikomaViewState.status);
        }
        return jSONObject;
    }
}
