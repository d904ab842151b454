/*
 * Reads and writes a RequestParams as JSON: two text fields and two int fields. parseJson pulls
 * each field with org.json's opt getters and blanks out text that arrived as "null". toJson writes
 * only the fields holding a non-default value, into the caller's object or a new one. The public
 * JsonParser methods cast the generic model and delegate, so a mismatched model type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.text.runtime.cipher.support.TextDecryptor;

import org.json.JSONObject;

public final class RequestParamsJsonParser implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        parseJson((com.kwad.sdk.core.request.model.RequestParams) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.sdk.core.request.model.RequestParams) jsonModel, json);
    }

    private static void parseJson(com.kwad.sdk.core.request.model.RequestParams requestParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives "" from optString; with the check below, firstText ends as a
        // non-null string in every case.
        requestParams.firstText = json.optString(StringDecoder.decode(new byte[]{}, 36));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(requestParams.firstText)) {
            requestParams.firstText = "";
        }
        requestParams.secondText = json.optString(StringDecoder.decode(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(requestParams.secondText)) {
            requestParams.secondText = "";
        }
        // Both numbers default to 0 when the key is missing or its value cannot be read as a
        // number, for example "abc".
        requestParams.firstNumber = json.optInt(TextDecryptor.decrypt(new byte[]{}, 236));
        requestParams.secondNumber = json.optInt(TextDecryptor.decrypt(new byte[]{}, 186));
    }

    private static JSONObject toJson(com.kwad.sdk.core.request.model.RequestParams requestParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty and null texts are dropped. A model with firstText "" and firstNumber 3 therefore
        // produces an object holding just the firstNumber entry.
        String firstText = requestParams.firstText;
        if (firstText != null && !firstText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), requestParams.firstText);
        }
        String secondText = requestParams.secondText;
        if (secondText != null && !secondText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 118), requestParams.secondText);
        }
        if (requestParams.firstNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), requestParams.firstNumber);
        }
        if (requestParams.secondNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 148), requestParams.secondNumber);
        }
        return json;
    }
}
