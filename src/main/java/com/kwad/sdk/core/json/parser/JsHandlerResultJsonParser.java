/*
 * Copies the integer id and status of a StatusJsHandler.JsHandlerResult to and from a JSONObject.
 * A value of 0 is both the default when reading and the value left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusJsHandler;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.cipher.impl.StringCipher;

import org.json.JSONObject;

public final class JsHandlerResultJsonParser implements JsonParser<StatusJsHandler.JsHandlerResult> {
    @Override
    public final void fillFromJson(StatusJsHandler.JsHandlerResult jsHandlerResult, JSONObject jSONObject) {
        // A null source leaves id and status unchanged.
        if (jSONObject == null) {
            return;
        }
        // Missing keys give 0 through optInt.
        jsHandlerResult.id = jSONObject.optInt(StringCipher.decrypt2(new byte[0], 20));
        jsHandlerResult.status = jSONObject.optInt(StringCipher.decrypt2(new byte[0], 153));
    }

    @Override
    public final JSONObject buildJson(StatusJsHandler.JsHandlerResult jsHandlerResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An id of 0 is not written. Status follows the same rule, so 0 reads back as 0.
        if (jsHandlerResult.id != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 33), jsHandlerResult.id);
        }
        if (jsHandlerResult.status != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt2(new byte[0], 114), jsHandlerResult.status);
        }
        return jSONObject;
    }
}
