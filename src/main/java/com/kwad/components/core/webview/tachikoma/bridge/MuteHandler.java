/*
 * Reports mute state to the page. Each JS call goes through base handling and, if a MuteProvider
 * was set, is answered at once with a TachikomaSwitches holding the current muted value.
 * sendMuteState pushes later changes via sendData.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSwitches;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.strings.cipher.StringCipher;

public final class MuteHandler extends BaseCallbackHandler {

    private MuteProvider muteProvider;

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decode(new byte[]{}, 49);
    }

    /**
     * Must be called before JS calls arrive for them to get an immediate reply; until then only
     * base handling runs.
     */
    public final void setMuteProvider(MuteProvider provider) {
        muteProvider = provider;
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
        if (muteProvider != null) {
            TachikomaSwitches switches = new TachikomaSwitches();
            switches.muted = muteProvider.isMuted();
            responseCallback.onSuccess(switches);
        }
    }

    public final void sendMuteState(TachikomaSwitches switches) {
        super.sendData(switches);
    }

    public interface MuteProvider {

        boolean isMuted();
    }
}
