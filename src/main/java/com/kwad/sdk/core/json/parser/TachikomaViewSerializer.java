/*
 * Maps the single height field of a TachikomaViewInfo to and from JSON. parseJson and toJson cast
 * the model and delegate to the two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.table.decoder.StringCipher;
import com.kwad.components.core.webview.tachikoma.model.TachikomaViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class TachikomaViewSerializer implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseViewFields((TachikomaViewInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildViewJson((TachikomaViewInfo) jsonModel, jsonObject);
    }

    private static void parseViewFields(TachikomaViewInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        key = StringDecoder.decode(new byte[]{}, 66);
        // A missing or non-integer key sets height to 0, and a null object leaves the current
        // height as it was.
        int v = json.optInt(key);
        model.height = v;

    }

    private static JSONObject buildViewJson(TachikomaViewInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key;
        // A height of 0 is omitted, and parsing restores it as 0, so the returned object may be
        // empty.
        if (model.height != 0) {
            key = StringCipher.decrypt(new byte[]{}, 239);
            JsonUtils.putValue(json, key, model.height);
        }

        return json;
    }
}
