/*
 * Forwards a TachikomaInfo2 to the web side. sendResult hands the object unchanged to
 * TachikomaHandler.send.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;
import com.kwad.components.core.webview.tachikoma.bridge.TachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;

public final class ToolbarHandler extends TachikomaHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{
        }, 155);
    }

    public final void sendResult(TachikomaInfo2 info) {
        super.send(info);
    }
}
