/*
 * Parses each JS call into WebCardParams and forwards it to the ParsedCallback given at
 * construction. Nothing is sent back through the response callback.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.handler.card.WebCardParams;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import app.crypt.strings.runtime.decoder.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForwardArgsHandler implements WebHandler {

    private ParsedCallback callback;

    public ForwardArgsHandler(ParsedCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 224);
    }

    @Override
    public final void handleJsCall(String dataJSON, @NonNull ResponseCallback responseCallback) {
        WebCardParams dataModel = new WebCardParams();
        try {
            dataModel.parseJson(new JSONObject(dataJSON));
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        // A null callback makes the call a no-op after parsing.
        if (callback != null) {
            callback.onParsed(dataModel);
        }
    }

    @Override
    public void onDestroy() {
    }

    public interface ParsedCallback {

        void onParsed(WebCardParams params);
    }
}
