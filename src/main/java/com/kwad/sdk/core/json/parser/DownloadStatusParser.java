/*
 * Maps the status and progress ints of a WebViewArgs.WebViewStatus to and from a JSONObject; the
 * public interface methods cast the model and delegate to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.bridge.WebViewArgs;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringCipher;

import org.json.JSONObject;

import stringcrypt.runtime.text.cipher.decoder.StringDecoder;

public final class DownloadStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((WebViewArgs.WebViewStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebViewArgs.WebViewStatus) jsonModel, jsonObject);
    }

    /**
     * Does nothing on a null object. Otherwise a missing or non-numeric entry reads as 0 through
     * optInt.
     */
    private static void readFields(WebViewArgs.WebViewStatus webViewStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        webViewStatus.status = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 193));
        webViewStatus.progress = jsonObject.optInt(StringDecoder.decrypt2(new byte[]{}, 177));
    }

    /**
     * Zero counts as unset, so a status of 0 or a progress of 0 is left out. For example, a status
     * of 2 with progress 0 produces an object holding only the status key.
     */
    private static JSONObject writeFields(WebViewArgs.WebViewStatus webViewStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (webViewStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 84), webViewStatus.status);
        }
        if (webViewStatus.progress != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decrypt2(new byte[]{}, 192), webViewStatus.progress);
        }
        return jsonObject;
    }
}
