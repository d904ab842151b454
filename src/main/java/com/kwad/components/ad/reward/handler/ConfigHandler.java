/*
 * Parses a web-side JSON payload into a TachikomaFlagState and hands it to the registered
 * Callback2. The callback can be set or replaced at any time, and onDestroy clears it.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagState;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigHandler implements WebHandler {
    private Callback2 callback;

    public final void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{
        }, 72);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handle(String params, @NonNull ResponseCallback resultCallback) {
        TachikomaFlagState flagState = new TachikomaFlagState();
        // Invalid JSON throws before the callback check, so the callback gets nothing and the
        // stack trace is only printed. With no callback set, the parsed state is dropped.
        try {
            flagState.parseJson(new JSONObject(params));
            if (callback != null) {
                callback.onConfigParsed(flagState);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface Callback2 {
        void onConfigParsed(TachikomaFlagState data);
    }
}
