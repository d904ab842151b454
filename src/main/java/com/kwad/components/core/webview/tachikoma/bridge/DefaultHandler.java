/*
 * Fixed key with a no-op handleJsCall that subclasses may override. getKey and onDestroy are
 * final, so only the call handling can be customised.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;
import com.strings.cipher.StringCipher;

public class DefaultHandler implements WebHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decode(new byte[]{}, 118);
    }

    @Override
    public void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {

    }

    @Override
    public final void onDestroy() {

    }
}
