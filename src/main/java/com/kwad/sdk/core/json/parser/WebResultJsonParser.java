/*
 * Moves a JsHandlerModels.CallbackResult between its four fields and a JSONObject: two ints, a
 * long and a boolean. Reading assigns each field from its key, using org.json's defaults for
 * missing values. Writing keeps only values that differ from 0 or false and returns the object it
 * filled. As in the other parsers, the JsonParser methods cast the generic model before
 * delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.text.runtime.cipher.support.TextDecryptor;

import org.json.JSONObject;

public final class WebResultJsonParser implements JsonParser {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject json) {
        parseJson((com.kwad.components.core.webview.jshandler.JsHandlerModels.CallbackResult) jsonModel, json);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.JsHandlerModels.CallbackResult) jsonModel, json);
    }

    private static void parseJson(com.kwad.components.core.webview.jshandler.JsHandlerModels.CallbackResult result, JSONObject json) {
        if (json == null) {
            return;
        }
        result.errorCode = json.optInt(TextDecryptor.decrypt(new byte[]{}, 67));
        result.subCode = json.optInt(StringDecoder.decode(new byte[]{}, 229));
        // optLong reads the full 64-bit range, so a value such as 5000000000 fits here, where an
        // int field could not hold it.
        result.longValue = json.optLong(TextDecryptor.decrypt(new byte[]{}, 232));
        // flag is true only for a boolean true or the text "true" in any letter case; anything
        // else, including a missing key, gives false.
        result.flag = json.optBoolean(TextDecryptor.decrypt(new byte[]{}, 212));
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.JsHandlerModels.CallbackResult result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (result.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 71), result.errorCode);
        }
        if (result.subCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 243), result.subCode);
        }
        // A longValue of 0 is skipped; any other value, negative ones included, is written.
        if (result.longValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), result.longValue);
        }
        if (result.flag) {
            JsonUtils.putValue(json, TextDecryptor.decrypt(new byte[]{}, 68), result.flag);
        }
        return json;
    }
}
