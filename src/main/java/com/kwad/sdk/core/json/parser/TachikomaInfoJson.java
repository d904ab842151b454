/*
 * Moves the template version number of a TachikomaInfo between the model and a JSONObject through
 * JsonParser overrides that cast the model and call static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.d.wa.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoJson implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((TachikomaInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((TachikomaInfo) model, json);
    }

    private static void parseJson(TachikomaInfo tachikomaInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric version reads as 0 through optInt.
        tachikomaInfo.templateVersion = json.optInt(StringDecoder.decrypt(new byte[]{}, 70));
    }

    private static JSONObject toJson(TachikomaInfo tachikomaInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Version 0 is left out, so, for example, version 5 adds one key while version 0 leaves
        // the object unchanged.
        if (tachikomaInfo.templateVersion != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[]{}, 131), tachikomaInfo.templateVersion);
        }
        return json;
    }
}
