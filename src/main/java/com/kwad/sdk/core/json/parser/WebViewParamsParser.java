/*
 * Converts a web view parameter model with three string fields to and from a JSON object: toJson
 * and parseJson cast the model and delegate to buildWebViewParams and fillWebViewParams. Writing
 * adds only non-null, non-empty strings to the supplied object, or to a new one when none is
 * given. Reading sets all three fields and replaces a JSON-null value with an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.stringguard.runtime.StringDecoder;

import obfuscator.cipher.runtime.decode.table.SecondaryStringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link com.kwad.components.core.webview.model.WebViewParams} from and to JSON.
 * Empty values are left out when writing.
 */
public final class WebViewParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillWebViewParams((com.kwad.components.core.webview.model.WebViewParams) jsonModel, json);
    }

    private static JSONObject buildWebViewParams(com.kwad.components.core.webview.model.WebViewParams webViewParams, JSONObject json) {
        JSONObject output = json;
        if (json == null) {
            output = new JSONObject();
        }
        // Because null and empty are both omitted, either one comes back as an empty string when
        // read with optString.
        if (webViewParams.url != null && !webViewParams.url.equals("")) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 111), webViewParams.url);
        }
        if (webViewParams.title != null && !webViewParams.title.equals("")) {
            JsonUtils.putValue(output, SecondaryStringDecoder.decrypt2(new byte[0], 228), webViewParams.title);
        }
        if (webViewParams.params != null && !webViewParams.params.equals("")) {
            JsonUtils.putValue(output, StringDecoder.decrypt(new byte[0], 156), webViewParams.params);
        }
        return output;
    }

    private static void fillWebViewParams(com.kwad.components.core.webview.model.WebViewParams webViewParams, JSONObject json) {
        // A null object leaves the model unchanged; otherwise each field is overwritten, even when
        // its key is absent.
        if (json == null) {
            return;
        }
        webViewParams.url = json.optString(SecondaryStringDecoder.decrypt2(new byte[0], 99));
        // A JSON null comes back as the text "null"; keep an empty string instead.
        if (JSONObject.NULL.toString().equals(webViewParams.url)) {
            webViewParams.url = "";
        }
        webViewParams.title = json.optString(StringDecoder.decrypt(new byte[0], 58));
        // The check compares text, so a stored literal string "null" is also turned into an empty
        // string.
        if (JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }
        webViewParams.params = json.optString(StringDecoder.decrypt(new byte[0], 85));
        if (JSONObject.NULL.toString().equals(webViewParams.params)) {
            webViewParams.params = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildWebViewParams((com.kwad.components.core.webview.model.WebViewParams) jsonModel, json);
    }
}
