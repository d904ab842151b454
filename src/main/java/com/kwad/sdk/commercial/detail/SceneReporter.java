/*
 * Sends scene-level events about ad requests, and the status-style methods route through the
 * private send, which fixes the category, the tags and a 0.1% sample rate, and takes the ad type
 * from the scene's ad style. These methods differ only in the status string and the fields they
 * fill: ad count, position id and one or two extra strings. reportSceneError does not use send; it
 * takes a raw ad type instead of a scene and reports at a sample rate of 1.0. Every public method
 * catches any Throwable and forwards it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.detail;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateHelper;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.protect.strings.StringDecoder;

import protect.strings.cipher.runtime.core.StringCipher;

public final class SceneReporter {
    /**
     * The scene is not null-checked. A null scene throws here, inside the caller's try, and is
     * forwarded as a caught exception instead of being reported as an event.
     */
    private static void send(SceneImpl scene, CommercialEvent commercialEvent) {
        CommercialReporter.report(EventBuilder
                .create()
                .setCategory(StringDecoder.decode(new byte[]{}, 209))
                .setSampleRate(0.001)
                .setAdType(CommercialTemplateHelper.getAdType(scene.getAdStyle()))
                .setTags(StringCipher.decode(new byte[]{}, 220), StringCipher.decode(new byte[]{}, 206))
                .setMsg(commercialEvent)
        );
    }

    /**
     * Reports the scene's own ad count and position id under a fixed status.
     */
    public static void reportSceneEvent(SceneImpl sceneImpl) {
        try {
            CommercialEvent commercialEvent = CommercialEventData.create()
                    .setStatus(StringCipher.decode(new byte[]{}, 177))
                    .setAdNum(sceneImpl.getAdNum())
                    .setPosId(sceneImpl.getPosId());
            send(sceneImpl, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Same as reportSceneEvent with a different status plus one caller-supplied extra string.
     */
    public static void reportSceneWithExtra(SceneImpl sceneImpl, String extra) {
        try {
            CommercialEvent commercialEvent = CommercialEventData.create()
                    .setStatus(StringDecoder.decode(new byte[]{}, 90))
                    .setAdNum(sceneImpl.getAdNum())
                    .setExtra(extra)
                    .setPosId(sceneImpl.getPosId());
            send(sceneImpl, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Adds the app template string next to the extra, again under its own status.
     */
    public static void reportSceneWithTwoExtras(SceneImpl sceneImpl, String extra, String appTemplateStr) {
        try {
            CommercialEvent commercialEvent = CommercialEventData.create()
                    .setStatus(StringCipher.decode(new byte[]{}, 217))
                    .setAdNum(sceneImpl.getAdNum())
                    .setExtra(extra)
                    .setAppTemplateStr(appTemplateStr)
                    .setPosId(sceneImpl.getPosId());
            send(sceneImpl, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Uses the caller's adNum instead of the scene's and sets no position id. The scene is still
     * needed, because send reads its ad style.
     */
    public static void reportSceneWithCount(SceneImpl sceneImpl, int adNum) {
        try {
            CommercialEvent commercialEvent = CommercialEventData.create()
                    .setStatus(StringCipher.decode(new byte[]{}, 166))
                    .setAdNum(adNum);
            send(sceneImpl, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Needs no scene, so it can report even when no scene exists. The error code goes through
     * mapErrorCode before it is stored, and errorMsg is sent unchanged.
     */
    public static void reportSceneError(int adType, int errorCode, String errorMsg, String extra) {
        try {
            CommercialReporter.report(EventBuilder
                    .create()
                    .setCategory(StringDecoder.decode(new byte[]{}, 130))
                    .setSampleRate(1.0)
                    .setAdType(CommercialTemplateHelper.getAdType(adType))
                    .setTags(StringCipher.decode(new byte[]{}, 192), StringCipher.decode(new byte[]{}, 20))
                    .setMsg(CommercialEventData.create()
                            .setStatus(StringDecoder.decode(new byte[]{}, 196))
                            .setExtra(extra)
                            .setErrorCode(CommercialTemplateHelper.mapErrorCode(errorCode))
                            .setErrorMsg(errorMsg)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
