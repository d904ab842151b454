/*
 * Bridges a web-side call to a native trigger. handle ignores its params and response callback,
 * and calls onTriggered when a Callback2 has been set. onDestroy clears the callback, so calls
 * that arrive later do nothing.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

public final class ActionHandler implements WebHandler {
    private Callback2 callback;

    public final void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    @NonNull
    public final String getKey() {
        // The key is decoded from the byte table on every call rather than stored in a field.
        return StringDecoder.decrypt2(new byte[]{
        }, 182);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handle(String params, @NonNull ResponseCallback resultCallback) {
        if (callback != null) {
            callback.onTriggered();
        }
    }

    public interface Callback2 {
        void onTriggered();
    }
}
