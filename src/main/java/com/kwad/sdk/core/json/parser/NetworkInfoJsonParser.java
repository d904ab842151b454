/*
 * Converts a RequestReportData between its fields and a JSONObject: three strings (url, host,
 * text) and two ints (httpCode, code). Reading replaces each field from the object and normalizes
 * the string values. Writing puts only non-empty strings and non-zero ints onto a supplied or new
 * object and returns it. Both directions go through the JsonParser methods, which cast the model
 * and throw ClassCastException on any other type.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.text.runtime.cipher.support.TextDecryptor;

import org.json.JSONObject;

public final class NetworkInfoJsonParser implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        parseJson((com.kwad.sdk.core.network.RequestReportData) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.sdk.core.network.RequestReportData) jsonModel, json);
    }

    private static void parseJson(com.kwad.sdk.core.network.RequestReportData requestReportData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns an empty string for a missing key, so after the check below url is
        // never null. A missing key, a JSON null and the literal text "null" all end as "".
        requestReportData.url = json.optString(StringDecoder.decode(new byte[]{}, 148));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(requestReportData.url)) {
            requestReportData.url = "";
        }
        requestReportData.host = json.optString(StringDecoder.decode(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(requestReportData.host)) {
            requestReportData.host = "";
        }
        // httpCode and code become 0 when their key is absent or the value is not numeric.
        requestReportData.httpCode = json.optInt(StringDecoder.decode(new byte[]{}, 249));
        requestReportData.text = json.optString(TextDecryptor.decrypt(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(requestReportData.text)) {
            requestReportData.text = "";
        }
        requestReportData.code = json.optInt(TextDecryptor.decrypt(new byte[]{}, 9));
    }

    private static JSONObject toJson(com.kwad.sdk.core.network.RequestReportData requestReportData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are skipped when null or empty, so a url of "" is not written and reads back as
        // ""; host and text follow the same rule.
        String url = requestReportData.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 22), requestReportData.url);
        }
        String host = requestReportData.host;
        if (host != null && !host.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 214), requestReportData.host);
        }
        if (requestReportData.httpCode != 0) {
            JsonUtils.putValue(json, TextDecryptor.decrypt(new byte[]{}, 248), requestReportData.httpCode);
        }
        String text = requestReportData.text;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, TextDecryptor.decrypt(new byte[]{}, 246), requestReportData.text);
        }
        // A code of 0 is omitted from the output and reads back as 0.
        if (requestReportData.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 86), requestReportData.code);
        }
        return json;
    }
}
