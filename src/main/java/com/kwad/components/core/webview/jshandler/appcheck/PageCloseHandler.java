/*
 * Lets a web page close the page that hosts it: each bridge call posts a Runnable to the UI
 * thread, and that Runnable calls close on the PageHost given at construction. onDestroy clears
 * the host, and the Runnable reads the host again when it runs, so calls that arrive or are still
 * queued after destruction do nothing. The response callback is never called.
 */
package com.kwad.components.core.webview.jshandler.appcheck;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;
import com.kwad.sdk.utils.ThreadUtils;

import app.crypt.StringDecoder;

public final class PageCloseHandler implements WebHandler {
    private PageHost host;

    public PageCloseHandler(PageHost pageHost) {
        host = pageHost;
    }

    /**
     * A static accessor used by the inner Runnable to read the current host.
     */
    public static PageHost getHost(PageCloseHandler pageCloseHandler) {
        return pageCloseHandler.host;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 62);
    }

    @Override
    public final void onDestroy() {
        // Clearing the host releases the page and turns any later or still-queued close requests
        // into no-ops.
        host = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (PageCloseHandler.getHost(PageCloseHandler.this) != null) {
                    PageCloseHandler.getHost(PageCloseHandler.this).close();
                }
            }
        });
    }
}
