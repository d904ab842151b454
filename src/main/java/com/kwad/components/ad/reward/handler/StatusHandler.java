/*
 * Sends a numeric status to the web side. sendStatus maps true to 1 and false to 0, wraps the
 * value in Params, and passes it to TachikomaHandler.send.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import com.codec.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.bridge.TachikomaHandler;
import com.kwad.sdk.core.response.json.BaseJsonModel;

public final class StatusHandler extends TachikomaHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt(new byte[]{
        }, 121);
    }

    public final void sendStatus(boolean b) {
        Params params = new Params();
        params.status = b ? 1 : 0;
        super.send(params);
    }

    @KsJson
    public static class Params extends BaseJsonModel {
        /**
         * Only 0 or 1 is ever written here by sendStatus.
         */
        public int status;
    }
}
