/*
 * Opens the next screen when the web side asks for it. handle parses params into Params, and
 * handleResult either plays the end card through RewardActionHelper with the stored presenter, or
 * launches AdWebViewActivityProxy with the ad template. The context, template and presenter are
 * captured at construction and cleared by onDestroy.
 */
package com.kwad.components.ad.reward.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.codec.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.presenter.RewardActionHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import org.json.JSONObject;

public final class LaunchHandler implements WebHandler {
    private AdTemplate mAdTemplate;
    private Context mContext;
    private RewardCallerContext presenter;

    public LaunchHandler(Context context, RewardCallerContext presenter) {
        this.mContext = context;
        // The presenter must be non-null, because its template is read here at construction.
        this.mAdTemplate = presenter.mAdTemplate;
        this.presenter = presenter;
    }

    @Override
    public final void handle(String params, @NonNull ResponseCallback resultCallback) {
        // Malformed params, or any exception thrown by the chosen action, are caught and only
        // logged.
        try {
            JSONObject jsonObject = new JSONObject(params);
            Params params1 = new Params();
            params1.parseJson(jsonObject);
            handleResult(params1);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt(new byte[]{
        }, 176);
    }

    @Override
    public final void onDestroy() {
        presenter = null;
        mContext = null;
        mAdTemplate = null;
    }

    private void handleResult(Params params) {
        // When usePresenter is true the flow stays in the reward presenter. When it is false, the
        // ad web page is opened with the stored context and template.
        if (params.usePresenter) {
            RewardActionHelper.playEndCard(presenter);
        } else {
            AdWebViewActivityProxy.launch(mContext, mAdTemplate);
        }
    }

    @KsJson
    public static class Params extends BaseJsonModel {
        // 字段名即JSON键名
        public boolean usePresenter;
    }
}
