/*
 * Replies to every JS call with the result of HostList.getHostList() and ignores the call's
 * argument. There is no per-instance state, and onDestroy does nothing.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import app.crypt.strings.runtime.decoder.StringDecoder;

public final class ConfigHandler implements WebHandler {

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        responseCallback.onSuccess(HostList.getHostList());
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 181);
    }

    @Override
    public final void onDestroy() {

    }
}
