/*
 * Reports a two-valued screen state to the page and lets native code react to the page's requests.
 * Each JS call passes through base handling and then notifies the StateListener with this handler,
 * so the listener can answer via setState. onDestroy clears the listener, so later calls do
 * nothing beyond base handling.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;

import app.crypt.strings.runtime.decoder.StringDecoder;

public final class ScreenStateHandler extends BaseCallbackHandler {

    private StateListener listener;

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 176);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    @Override
    public void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
        if (listener != null) {
            listener.onStateChanged(this);
        }
    }

    public void setListener(StateListener stateListener) {
        listener = stateListener;
    }

    public void setState(boolean state) {
        // true maps to 1 and false to 2; for example, setState(false) sends a StateResult with
        // state 2.
        int stateCode = state ? 1 : 2;
        StateResult result = new StateResult();
        result.state = stateCode;
        sendData(result);
    }

    public interface StateListener {

        void onStateChanged(ScreenStateHandler screenStateHandler);
    }

    @KsJson
    public static class StateResult extends BaseJsonModel {

        public int state;
    }
}
