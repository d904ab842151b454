/*
 * Loads native ads in one of two ways and hands the result to a caller's listener: by sending a
 * network request for a scene, or by parsing an ad response passed in as a JSON string. The scene
 * path reports the scene and builds an AdRequest from an impression info and a switch flag. On
 * success it wraps each non-null template in a NativeAdImpl, then registers and delivers the list;
 * request errors are forwarded unchanged. The string path parses and checks the JSON itself and
 * delivers either the wrapped ads or an error. Listener callbacks are posted to the UI thread,
 * except for a JSON parse failure, which is reported on the calling thread.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.util.AdSwitchManager;
import com.kwad.components.core.plugin.ad.template.AdTemplateComponent;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.detail.SceneReporter;
import com.kwad.sdk.components.ComponentHub;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.strings.crypt.codec.impl.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {
    public static void loadNativeAd(KsScene ksScene, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneReporter.reportSceneEvent(covert);
        boolean switchOn = AdSwitchManager.getInstance().isSwitchOn(covert, StringDecoder.decode(new byte[]{}, 55));
        // The fixed ad style is set on the scene before the ImpInfo is built from that scene
        // below.
        covert.setAdStyle(10000);
        KsAdLoadManager.getInstance().loadAd(new AdRequest.Builder().setImpInfo(new ImpInfo(covert)).setSwitchOn(switchOn).setListener(new AdRequestListener() {
            @Override
            public final void onSuccess(@NonNull AdResultData adResultData) {
                // Nulls in the template list are skipped, while the count reported just below is
                // the raw list size; with three entries of which one is null, the scene is
                // reported with 3 and the listener gets 2 ads.
                final List nativeAds = new ArrayList();
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                SceneReporter.reportSceneWithCount(covert, adTemplateList.size());
                for (AdTemplate adTemplate : adTemplateList) {
                    if (adTemplate != null) {
                        // Each kept template is stamped with the converted scene, so the wrapped
                        // ad carries the scene it was requested for.
                        adTemplate.mAdScene = covert;
                        nativeAds.add(new NativeAdImpl(adTemplate));
                    }
                }
                // Registration and delivery run together in one UI task, so the listener receives
                // the same list instance that was registered.
                ThreadUtils.runOnUiThread(new UiTask() {
                    @Override
                    public final void doTask() {
                        KsAdLoadManager.getInstance().registerAds(nativeAds);
                        nativeAdListener.onNativeAdLoad(nativeAds);
                    }
                });
                // Ad info preparation starts once delivery has only been scheduled, so it may run
                // before or after the listener sees the ads; any exception here is swallowed and
                // never reaches the listener.
                try {
                    for (AdTemplate adTemplate2 : adResultData.getAdTemplateList()) {
                        if (adTemplate2 != null) {
                            AdInfoExtractor.prepareAdInfo(adTemplate2);
                            try {
                                if (ComponentHub.getComponent(AdTemplateComponent.class) != null) {
                                    ComponentHub.getComponent(AdTemplateComponent.class);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public final void onError(final int i, final String str) {
                // The request's error code and message are logged and passed to the listener
                // unchanged, on the UI thread.
                ThreadUtils.runOnUiThread(new UiTask() {
                    @Override
                    public final void doTask() {
                        Logger2.debug(StringCipher.decrypt2(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 6) + String.format(StringCipher.decrypt2(new byte[]{}, 175), Integer.valueOf(i), str));
                        nativeAdListener.onError(i, str);
                    }
                });
            }
        }).build());
    }

    public static void loadNativeAd(String str, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // When the switch is on and the mode is 1, the method returns without calling the listener
        // at all, so the caller gets neither ads nor an error.
        if (AdSwitchManager.getInstance().isSwitchOn(null, StringDecoder.decode(new byte[]{}, 35)) && AdSwitchManager.getInstance().getMode() == 1) {
            return;
        }
        // A null or empty string is reported as DATA_EMPTY rather than being handed to the JSON
        // parser.
        if (TextUtils.isEmpty(str)) {
            ThreadUtils.runOnUiThread(new UiTask() {
                @Override
                public final void doTask() {
                    Logger2.error(StringCipher.decrypt2(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 176));
                    KsLoadManager.NativeAdListener nativeAdListener2 = nativeAdListener;
                    NetworkError networkError = NetworkError.DATA_EMPTY;
                    nativeAdListener2.onError(networkError.errorCode, networkError.msg);
                }
            });
            return;
        }
        try {
            AdResultData adResultData = new AdResultData();
            adResultData.parseJson(new JSONObject(str));
            // Any result other than 1 counts as a failure, and the result value itself becomes the
            // error code passed to the listener, together with the response's error message.
            if (adResultData.result != 1) {
                ThreadUtils.runOnUiThread(new UiTask() {
                    @Override
                    public final void doTask() {
                        Logger2.error(StringCipher.decrypt2(new byte[]{}, 141), StringCipher.decrypt2(new byte[]{}, 91) + String.format(StringDecoder.decode(new byte[]{}, 196), Integer.valueOf(adResultData.result), adResultData.errorMsg));
                        nativeAdListener.onError(adResultData.result, adResultData.errorMsg);
                    }
                });
                return;
            }
            // Unlike the scene path, these templates are not stamped with a scene, and the list is
            // not registered with the load manager before delivery.
            if (!adResultData.isAdResultDataEmpty()) {
                final ArrayList arrayList = new ArrayList();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        arrayList.add(new NativeAdImpl(adTemplate));
                    }
                }
                ThreadUtils.runOnUiThread(new UiTask() {
                    @Override
                    public final void doTask() {
                        nativeAdListener.onNativeAdLoad(arrayList);
                    }
                });
                return;
            }
            // A successful but empty response reports DATA_EMPTY's code, with the response's
            // testErrorMsg as the message when it is non-empty and DATA_EMPTY's own message
            // otherwise.
            ThreadUtils.runOnUiThread(new UiTask() {
                @Override
                public final void doTask() {
                    nativeAdListener.onError(NetworkError.DATA_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.DATA_EMPTY.msg : adResultData.testErrorMsg);
                }
            });
        } catch (JSONException e) {
            // Malformed JSON lands here, and the PARSE_ERROR callback runs directly on the calling
            // thread instead of being posted to the UI thread.
            Logger2.printStackTrace(e);
            NetworkError networkError = NetworkError.PARSE_ERROR;
            nativeAdListener.onError(networkError.errorCode, networkError.msg);
        }
    }
}
