/*
 * Converts a BlockErrorInfo (an error type and message plus fatal and recovered flags) to and from
 * JSON. The two overridden methods cast the model and delegate to static helpers. Parsing
 * overwrites fields in place, and building fills either a given or a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import app.crypt.text.table.decoder.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.decoder.StringDecoder;

import org.json.JSONObject;

public final class BlockErrorSerializer implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseBlockErrorFields((BlockErrorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildBlockErrorJson((BlockErrorInfo) jsonModel, jsonObject);
    }

    private static void parseBlockErrorFields(BlockErrorInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        String key;
        key = StringDecoder.decode(new byte[]{}, 144);
        String v = json.optString(key);
        model.errorType = v;
        // optString turns a JSON null value into the text "null", so that text is mapped back to
        // an empty string. An absent key already yields an empty string.
        if (JSONObject.NULL.toString().equals(model.errorType)) {
            model.errorType = "";
        }

        key = StringCipher.decrypt(new byte[]{}, 41);
        v = json.optString(key);
        model.errorMsg = v;
        if (JSONObject.NULL.toString().equals(model.errorMsg)) {
            model.errorMsg = "";
        }

        key = StringCipher.decrypt(new byte[]{}, 175);
        // optBoolean gives false when the key is missing or the value is not a boolean.
        boolean lv = json.optBoolean(key);
        model.fatal = lv;

        key = StringDecoder.decode(new byte[]{}, 191);
        lv = json.optBoolean(key);
        model.recovered = lv;

    }

    private static JSONObject buildBlockErrorJson(BlockErrorInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key;
        // Null and empty strings are omitted, which matches what parsing produces for an absent
        // key, so an empty message round-trips as empty.
        String value = model.errorType;
        if (value != null && !value.equals("")) {
            key = StringCipher.decrypt(new byte[]{}, 140);
            JsonUtils.putValue(json, key, model.errorType);
        }

        value = model.errorMsg;
        if (value != null && !value.equals("")) {
            key = StringCipher.decrypt(new byte[]{}, 99);
            JsonUtils.putValue(json, key, model.errorMsg);
        }

        // Only true flags are written. Parsing a missing flag gives false, so false survives a
        // round trip.
        if (model.fatal) {
            key = StringDecoder.decode(new byte[]{}, 135);
            JsonUtils.putValue(json, key, model.fatal);
        }

        if (model.recovered) {
            key = StringCipher.decrypt(new byte[]{}, 216);
            JsonUtils.putValue(json, key, model.recovered);
        }

        return json;
    }
}
