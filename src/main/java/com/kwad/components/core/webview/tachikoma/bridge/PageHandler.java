/*
 * Forwards page numbers to the page. JS calls are passed to BaseCallbackHandler, and sendPage
 * wraps an int in TkPageInfo and pushes it with the inherited sendData.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkPageInfo;
import com.kwad.sdk.core.webview.result.ResponseCallback;

import app.crypt.strings.runtime.decoder.StringDecoder;

public final class PageHandler extends BaseCallbackHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 2);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
    }

    public final void sendPage(int page) {
        TkPageInfo tkPageInfo = new TkPageInfo();
        tkPageInfo.page = page;
        super.sendData(tkPageInfo);
    }
}
