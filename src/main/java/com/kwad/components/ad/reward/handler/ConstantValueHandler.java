/*
 * Answers each web-side call with the index fixed at construction. The index is wrapped in a
 * TachikomaIndexInfo and sent back through the response callback; request params are never read.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaIndexInfo;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

public final class ConstantValueHandler implements WebHandler {
    private int value;

    public ConstantValueHandler(int value) {
        this.value = value;
    }

    @Override
    public final void handle(String params, @NonNull ResponseCallback resultCallback) {
        TachikomaIndexInfo info = new TachikomaIndexInfo();
        // A handler built with 3 replies with index 3 to every call, whatever the params hold.
        info.index = value;
        resultCallback.onResponse(info);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{
        }, 92);
    }

    @Override
    public final void onDestroy() {
    }
}
