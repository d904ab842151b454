/*
 * Pushes a fixed name message to the web side. sendEmpty builds a Params, whose name field is
 * filled from a decoded byte table, and sends it through TachikomaHandler.send.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import com.codec.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.bridge.TachikomaHandler;
import com.kwad.sdk.core.response.json.BaseJsonModel;

public final class NameHandler extends TachikomaHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt(new byte[]{
        }, 254);
    }

    public final void sendEmpty() {
        super.send(new Params());
    }

    @KsJson
    public static class Params extends BaseJsonModel {
        public String name = app.crypt.StringDecoder.decrypt2(new byte[]{
        }, 73);
    }
}
