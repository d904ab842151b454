/*
 * Relays results from a PlayablePage to the web side. The constructor registers this handler as a
 * listener on the context's playable page, and each onResult is forwarded unchanged through send.
 * onDestroy detaches the listener and drops the page, so the page is not kept after teardown.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypt.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.playable.PlayablePage;
import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.components.core.webview.tachikoma.bridge.TachikomaHandler;

public final class PlayableHandler extends TachikomaHandler implements JsBridgeHandler.JsBridgeListener {
    @Nullable
    private PlayablePage playable;

    public PlayableHandler(RewardCallerContext context) {
        this.playable = context.playable;
        // The page may be absent. In that case nothing is registered, and only onDestroy's null
        // check runs later.
        if (playable != null) {
            playable.addListener(this);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{
        }, 26);
    }

    @Override
    public final void onResult(JsBridgeHandler.JsBridgeResult result) {
        super.send(result);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (playable != null) {
            playable.removeListener(this);
            playable = null;
        }
    }
}
