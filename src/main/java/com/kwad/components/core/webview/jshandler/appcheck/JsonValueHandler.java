/*
 * Serves a web bridge call: parses the JSON argument into JsonValueParams and returns its
 * resultValue string. Any failure while parsing gives back null instead of throwing.
 */
package com.kwad.components.core.webview.jshandler.appcheck;

import androidx.annotation.NonNull;

import com.decoder.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.BaseJsHandler;
import com.kwad.sdk.core.response.model.BaseJsonModel;

import org.json.JSONObject;

/**
 * 解析参数并返回其中的值
 */

public final class JsonValueHandler extends BaseJsHandler {
    @Override
    public final String handle(String str) {
        // This stays null until resultValue is read, so the catch branch always returns null.
        String str2 = null;
        try {
            JsonValueParams jsonValueParams = new JsonValueParams();
            jsonValueParams.parseJson(new JSONObject(str));
            str2 = jsonValueParams.resultValue;
            return str2;
        } catch (Throwable th) {
            return str2;
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt(new byte[]{}, 11);
    }

    /**
     * resultValue stays null when parsing does not set it, and handle then returns null.
     */
    @KsJson
    public static class JsonValueParams extends BaseJsonModel {
        public String resultValue;
    }
}
