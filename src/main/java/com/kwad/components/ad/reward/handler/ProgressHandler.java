/*
 * Sends scene progress to the web side. sendProgress passes each TachikomaSceneModel straight to
 * TachikomaHandler.send, with no change or check.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;
import com.kwad.components.core.webview.tachikoma.bridge.TachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneModel;

public final class ProgressHandler extends TachikomaHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{
        }, 119);
    }

    public final void sendProgress(TachikomaSceneModel model) {
        super.send(model);
    }
}
