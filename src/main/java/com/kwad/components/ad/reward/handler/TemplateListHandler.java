/*
 * Pushes a list of ad templates to the web side. sendTemplateList puts the list into a fresh
 * AdResultData, wraps that in AdResultJsHandler.Result, and sends it.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;
import com.kwad.components.core.webview.jshandler.AdResultJsHandler;
import com.kwad.components.core.webview.tachikoma.bridge.TachikomaHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class TemplateListHandler extends TachikomaHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{
        }, 212);
    }

    /**
     * The list must not be null. It is stored into AdResultData as given.
     */
    public final void sendTemplateList(@NonNull List<AdTemplate> templates) {
        AdResultData adResultData = new AdResultData();
        adResultData.setAdTemplateList(templates);
        send(new AdResultJsHandler.Result(adResultData));
    }
}
