/*
 * Maps a web-side call to the onPageEvent hook, ignoring params and sending no reply. onDestroy
 * only clears the listener field.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

public class ShowHandler implements WebHandler {
    private Listener listener;

    @Override
    public final void handle(String params, @NonNull ResponseCallback resultCallback) {
        onPageEvent();
    }

    /**
     * Does nothing unless a subclass overrides it. It runs on whatever thread handle is called on.
     */
    public void onPageEvent() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{
        }, 74);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public interface Listener {
    }
}
