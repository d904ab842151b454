/*
 * Records the outcome of a fraud check reported by the web side onto a RewardCallerContext held
 * through a weak reference. handle parses params into Params, then writes a status code and the
 * fraud code into the context's fraudStatus and fraudCode fields. The weak reference lets the
 * context be collected while this handler still exists.
 */
package com.kwad.components.ad.reward.handler;

import androidx.annotation.NonNull;

import app.crypt.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyHandler implements WebHandler {
    private WeakReference<RewardCallerContext> presenterRef;

    public FraudVerifyHandler(WeakReference<RewardCallerContext> reference) {
        this.presenterRef = reference;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decrypt2(new byte[]{
        }, 63);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handle(String params, @NonNull ResponseCallback resultCallback) {
        // Stays null when no reference was given or the context has already been collected.
        RewardCallerContext presenter = null;
        if (presenterRef != null) {
            presenter = presenterRef.get();
        }

        // Any exception from parsing or from writing the fields is caught and only logged. The web
        // side gets no reply in either case.
        try {
            JSONObject jsonObject = new JSONObject(params);
            Params params1 = new Params();
            params1.parseJson(jsonObject);
            // Status 3 marks a fraud verdict and 2 marks a clean one.
            presenter.fraudStatus = params1.fraudInfo.isFraud() ? 3 : 2;
            presenter.fraudCode = params1.fraudInfo.getCode();
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @KsJson
    public static class Params extends BaseJsonModel {
        // 字段名即JSON键名
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
    }
}
