/*
 * Stores the ResponseCallback from the latest web call under this handler's key so native code can
 * answer it later with sendEmpty, which sends onSuccess(null). sendEmpty does nothing before the
 * first call or after onDestroy clears the callback.
 */
package com.kwad.components.ad.interstitial.autoclose;

import androidx.annotation.NonNull;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

public final class AutoCloseJsHandler implements WebHandler {
    private ResponseCallback callback;

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    public final void sendEmpty() {
        ResponseCallback responseCallback = this.callback;
        if (responseCallback != null) {
            responseCallback.onSuccess(null);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 250);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }
}
