/*
 * Transfers the url, title and content strings of JsHandlerModels.JsHandlerParams between the
 * model and a JSONObject. The public methods cast the model, throwing ClassCastException for any
 * other type, and call a private static reader or writer. Reading maps a missing key to "", and
 * also maps a value that reads as "null" to "". Writing drops null or empty strings, so an empty
 * field and an absent key mean the same.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsHandlerModels;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.cipher.impl.StringCipher;

import org.json.JSONObject;

/**
 * Reads and writes the url, title and content of {@link JsHandlerModels.JsHandlerParams} as JSON.
 */
public final class WebViewParamsJsonAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        readParams((JsHandlerModels.JsHandlerParams) instance, json);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject json) {
        return writeParams((JsHandlerModels.JsHandlerParams) instance, json);
    }

    /**
     * Returns at once on null JSON, leaving all three fields as they were.
     */
    private static void readParams(JsHandlerModels.JsHandlerParams instance, JSONObject json) {
        if (json == null) {
            return;
        }
        instance.url = json.optString(StringDecoder.decode(new byte[] {},113));
        // For example, a title read as the text "null" is stored as "", so the writer never emits
        // it again.
        if (JSONObject.NULL.toString().equals(instance.url)) {
            instance.url = "";
        }
        instance.title = json.optString(StringCipher.decrypt(new byte[] {},205));
        if (JSONObject.NULL.toString().equals(instance.title)) {
            instance.title = "";
        }
        instance.content = json.optString(StringCipher.decrypt(new byte[] {},193));
        if (JSONObject.NULL.toString().equals(instance.content)) {
            instance.content = "";
        }
    }

    /**
     * Fills the given object in place, or a new one when it is null, and returns it; other keys
     * already in the object are not removed.
     */
    private static JSONObject writeParams(JsHandlerModels.JsHandlerParams instance, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (instance.url != null && !instance.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},249), instance.url);
        }
        if (instance.title != null && !instance.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},171), instance.title);
        }
        if (instance.content != null && !instance.content.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[] {},148), instance.content);
        }
        return json;
    }
}
