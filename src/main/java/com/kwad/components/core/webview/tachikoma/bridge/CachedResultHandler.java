/*
 * Answers each JS call with a ViewState fixed at construction time.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.ViewState;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import app.crypt.strings.runtime.decoder.StringDecoder;

public final class CachedResultHandler implements WebHandler {

    private ViewState cachedResult;

    public CachedResultHandler(ViewState cachedResult) {
        this.cachedResult = cachedResult;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 127);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        // With a null cached state the callback is never called, so the page gets no reply at all
        // rather than an error. Repeated calls reply with the same object each time.
        if (cachedResult != null) {
            responseCallback.onSuccess(cachedResult);
        }
    }

    @Override
    public final void onDestroy() {
    }
}
