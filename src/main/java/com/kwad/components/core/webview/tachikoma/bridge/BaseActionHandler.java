/*
 * Turns any JS call into a parameterless onAction callback that subclasses override. The call's
 * string and callback are ignored, so the page gets no reply.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import app.crypt.strings.runtime.decoder.StringDecoder;

public class BaseActionHandler implements WebHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 55);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        onAction();
    }

    @Override
    public final void onDestroy() {

    }

    /**
     * The default does nothing.
     */
    public void onAction() {

    }
}
