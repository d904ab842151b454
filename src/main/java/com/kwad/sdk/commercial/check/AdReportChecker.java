/*
 * Builds sampled diagnostic reports about problems in ad responses and hands each one to
 * CommercialReporter. The scene-based methods, reportLlsidEvent and reportErrorEvent, return
 * silently when the scene is null and otherwise send an AdEventBuilder message carrying the
 * position id and llsid. checkTemplate runs a fixed series of field checks on one AdTemplate, and
 * every failed check becomes its own reportTemplateEvent call, so a single template can produce
 * several reports. The llsid, error and template checks catch any Throwable and pass it to
 * ServiceProvider.reportSdkCaughtException, while reportTemplateEvent and reportTemplateMessage
 * let exceptions reach their caller.
 */
package com.kwad.sdk.commercial.check;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateHelper;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ThreadUtils;
import com.protect.strings.StringDecoder;

import protect.strings.cipher.runtime.core.StringCipher;

/**
 * 检查 上报 返回结构中 回参是否存在问题
 */
public final class AdReportChecker {

    /**
     * Sends a message tied to a request llsid at a 1% sample rate, taking the ad type from the
     * scene's ad style; a null scene sends nothing.
     */
    public static void reportLlsidEvent(@Nullable SceneImpl sceneImpl, long llsid, String message) {
        if (sceneImpl == null) {
            return;
        }
        // The catch keeps a failure while building or sending the report from reaching the caller,
        // which only gets the exception forwarded to the SDK's caught-exception reporting.
        try {
            CommercialReporter.report(EventBuilder
                    .create()
                    .setCategory(StringDecoder.decode(new byte[]{}, 123))
                    .setSampleRate(0.01)
                    .setAdType(CommercialTemplateHelper.getAdType(sceneImpl.getAdStyle()))
                    .setTags(StringCipher.decode(new byte[]{}, 14), StringCipher.decode(new byte[]{}, 103))
                    .setMsg(AdEventBuilder.create()
                            .setMessage(message)
                            .setPosId(sceneImpl.posId)
                            .setLlsid(llsid)
                    ));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The checks run in a fixed order: llsid, ad id, an operation-type URL, then a
     * material-feature check. A failure reports and moves on rather than stopping, so a template
     * with both a zero llsid and a zero ad id sends two events. A null template throws inside the
     * try and is reported as a caught exception.
     */
    public static void checkTemplate(@NonNull AdTemplate adTemplate) {
        try {
            if (adTemplate.llsid == 0) {
                reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 242), "");
            }
            if (AdInfoExtractor.getAdId(adTemplate) == 0) {
                reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 4), "");
            }
            // If the extractor yields a null AdInfo or a null adBaseInfo, the resulting exception
            // lands in the catch below and every later check is skipped.
            AdInfo adInfo = AdInfoExtractor.getAdInfo(adTemplate);
            int adOperationType = adInfo.adBaseInfo.adOperationType;
            // Only operation types 1 and 2 have a URL to check: type 1 checks the download URL and
            // type 2 checks the H5 URL. Any other value skips straight to the material check.
            switch (adOperationType) {
                case 1: {
                    String appDownloadUrl = AdInfoHelper.getAppDownloadUrl(adInfo);
                    if (ThreadUtils.isInvalidUrl(appDownloadUrl)) {
                        reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 122), appDownloadUrl);
                    }
                    break;
                }
                case 2: {
                    String h5URL = AdInfoHelper.getH5Url(adInfo);
                    if (ThreadUtils.isInvalidUrl(h5URL)) {
                        reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 79), h5URL);
                    }
                    break;
                }
            }
            // This runs after the operation-type switch, so a null feature here still leaves the
            // earlier reports already sent.
            AdInfo.AdMaterialInfo.MaterialFeature feature = AdInfoHelper.getFirstMaterialFeature(adInfo);
            int featureType = feature.featureType;
            final String materialUrl = feature.materialUrl;
            // Feature types 1 and 2 both check the material URL but report under different keys.
            // Type 3 checks live-stream fields instead, and other types check nothing.
            switch (featureType) {
                case 1:
                    if (ThreadUtils.isInvalidUrl(materialUrl)) {
                        reportTemplateEvent(adTemplate, StringCipher.decode(new byte[]{}, 115), materialUrl);
                    }
                    break;
                case 2:
                    if (ThreadUtils.isInvalidUrl(materialUrl)) {
                        reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 126), materialUrl);
                    }
                    break;
                case 3:
                    long userId = AdInfoHelper.getUserId(adInfo);
                    String liveStreamId = AdInfoHelper.getLiveStreamId(adInfo);
                    // A zero user id reports and returns at once, so a type-3 template reports at
                    // most one of the two live-stream problems.
                    if (userId == 0) {
                        reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 135), "");
                        return;
                    }
                    if (TextUtils.isEmpty(liveStreamId)) {
                        // The value sent here is the null or empty live stream id itself.
                        reportTemplateEvent(adTemplate, StringCipher.decode(new byte[]{}, 227), liveStreamId);
                    }
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Records one failed check at a 1% sample rate, sending the key, the offending value (empty
     * when none applies) and the template's own fields via fillTemplate. Nothing here catches
     * exceptions; from checkTemplate they fall into its catch, while direct callers must handle
     * them.
     */
    public static void reportTemplateEvent(AdTemplate adTemplate, String valueKey, String value) {
        CommercialReporter.report(EventBuilder
                .create()
                .setCategory(StringDecoder.decode(new byte[]{}, 93))
                .setSampleRate(0.01)
                .setAdType(CommercialTemplateHelper.getAdType(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 97))
                .setMsg(CommercialLogParams.create()
                        .setValueKey(valueKey)
                        .setValue(value)
                        .fillTemplate(adTemplate)
                ));
    }

    /**
     * Reuses the template event with a fixed key and the caller's message as the value, so it has
     * the same sampling and the same lack of exception handling.
     */
    public static void reportTemplateMessage(AdTemplate adTemplate, String message) {
        reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 214), message);
    }

    /**
     * Works like reportLlsidEvent but adds an extra message and always attaches error code 100013.
     */
    public static void reportErrorEvent(@Nullable SceneImpl sceneImpl, long llsid, String msg, String extraMsg) {
        if (sceneImpl == null) {
            return;
        }
        try {
            CommercialReporter.report(EventBuilder
                    .create()
                    .setCategory(StringDecoder.decode(new byte[]{}, 202))
                    .setSampleRate(0.01)
                    .setAdType(CommercialTemplateHelper.getAdType(sceneImpl.getAdStyle()))
                    .setTags(StringDecoder.decode(new byte[]{}, 233), StringCipher.decode(new byte[]{}, 13))
                    .setMsg(AdEventBuilder.create()
                            .setMessage(msg)
                            .setExtraMessage(extraMsg)
                            .setErrorCode(100013)
                            .setPosId(sceneImpl.posId)
                            .setLlsid(llsid)
                    ));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
