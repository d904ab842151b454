/*
 * Pushes a TachikomaState to the page through the inherited sendData; JS calls and teardown are
 * left to BaseCallbackHandler.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;

import app.crypt.strings.runtime.decoder.StringDecoder;

public final class PassthroughHandler extends BaseCallbackHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 208);
    }

    public final void dispatch(TachikomaState state) {
        super.sendData(state);
    }
}
