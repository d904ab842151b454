/*
 * Fallback handler that turns down every call. handle always answers onError with code -1 and a
 * fixed message, it holds no state, and getKey returns the empty string.
 */
package com.kwad.sdk.core.webview.result;

import androidx.annotation.NonNull;

import app.crypt.strings.codec.impl.StringDecoder;

public final class ErrorHandler implements WebHandler {

    @Override
    public final void handle(String args, @NonNull ResponseCallback callback) {
        callback.onError(-1, StringDecoder.decrypt2(new byte[]{},
                62));
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return "";
    }
}
