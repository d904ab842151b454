/*
 * Opens an ad landing page on request from the page. The call's JSON may carry an ad template as a
 * string; if it does and that template contains ad info, it is used, otherwise the template given
 * at construction is used. The chosen template is flagged for a forced landing-page jump and
 * passed to ClickActionHelper, with a builder that uses the WebView's context.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.action.click.ClickActionHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewBindings;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import app.crypt.strings.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class LandingPageHandler implements WebHandler {

    public final WebViewBindings bridge;

    private AdTemplate mAdTemplate;

    public LandingPageHandler(@NonNull WebViewBindings WebViewBindings, @NonNull AdTemplate adTemplate) {
        this.bridge = WebViewBindings;
        this.mAdTemplate = adTemplate;
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decrypt2(new byte[]{}, 240);
    }

    private void openLandingPage(AdTemplate adTemplate) {
        // Mutates the template passed in, including the constructor's one, so the flag stays set
        // for any later use of that object.
        adTemplate.mIsForceJumpLandingPage = true;
        // Builder settings are action type 1, marked as a click, forced jump and no confirmation.
        ClickActionHelper.startAction(new ClickActionHelper.ClickActionBuilder(bridge.webView.getContext())
                .setAdTemplate(adTemplate).setActionType(1)
                .setClickAction(true)
                .setForceJump(true)
                .setShowConfirm(false));
    }

    @Override
    public void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            AdTemplate adTemplate = new AdTemplate();
            // When the field is absent, adTemplate stays as newly constructed, and its adInfoList
            // decides below whether it or mAdTemplate is opened.
            if (jsonObject.has(StringDecoder.decrypt2(new byte[]{}, 20))) {
                String adTemplateJson = jsonObject.getString(StringDecoder.decrypt2(new byte[]{}, 97));
                adTemplate.parseJson(new JSONObject(adTemplateJson));
            }
            if (adTemplate.adInfoList.size() != 0) {
                openLandingPage(adTemplate);
            } else {
                openLandingPage(mAdTemplate);
            }
            // Success is reported only after the action is started. Any exception, including bad
            // JSON, is logged and leaves the page without a reply.
            responseCallback.onSuccess(null);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @Override
    public void onDestroy() {

    }
}
