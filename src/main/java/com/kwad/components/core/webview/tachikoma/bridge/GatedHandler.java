/*
 * Sends UpdateData to the page through BaseCallbackHandler.sendData while the enabled flag allows
 * it. JS calls are passed straight to the base handling.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.UpdateData;
import com.kwad.sdk.core.webview.result.ResponseCallback;

import app.crypt.strings.runtime.decoder.StringDecoder;

public final class GatedHandler extends BaseCallbackHandler {

    /**
     * Starts true and this class has no setter, so sendIfEnabled sends whenever it is called.
     */
    private boolean enabled = true;

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 194);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
    }

    public final void sendIfEnabled(UpdateData updateData) {
        if (enabled) {
            super.sendData(updateData);
        }
    }
}
