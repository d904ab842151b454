/*
 * Pushes ad status to the page. Each JS call first goes through the base callback handling, then
 * sends the template's current AdStatusInfo. As an Observer, the handler resends whenever the
 * observed source publishes a new AdStatusInfo.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.result.ResponseCallback;

import java.util.Observable;
import java.util.Observer;

import app.crypt.strings.runtime.decoder.StringDecoder;

public final class AdStatusHandler extends BaseCallbackHandler implements Observer {

    private AdTemplate mAdTemplate;

    public AdStatusHandler(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 101);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
        // mAdTemplate must be non-null here, since its field is read without a check.
        sendData(mAdTemplate.mAdStatusInfo);
    }

    @Override
    public void update(Observable o, Object arg) {
        AdStatusInfo mAdStatusInfo = (AdStatusInfo) arg;
        // Null notifications are dropped rather than sent.
        if (mAdStatusInfo != null) {
            sendData(mAdStatusInfo);
        }
    }
}
