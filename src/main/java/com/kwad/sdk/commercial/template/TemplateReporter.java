/*
 * Reports the progress of template handling as numbered stages, with one event per call. Stages 1
 * to 5 go through send, which marks the event as not failed and gives a 1% sample rate.
 * reportTemplateFailure uses stage 6 and error code 100007, and marks the event failed, which
 * raises the sample rate to 10%. sendTemplateEvent attaches the template to the event object
 * before reporting. Every public method catches any Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialTemplateHelper;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.protect.strings.StringDecoder;

import protect.strings.cipher.runtime.core.StringCipher;

public final class TemplateReporter {

    /**
     * Fixes isFailed to false, so every stage event is sampled at 0.01.
     */
    private static void send(AdTemplate template, CommercialEvent commercialEvent) {
        sendTemplateEvent(template, false, commercialEvent);
    }

    /**
     * Reports a failure as stage 6 with error code 100007 and the caller's param and message.
     * Passing true makes it ten times more likely to be kept than a stage event: 0.1 against 0.01.
     */
    public static void reportTemplateFailure(AdTemplate template, String param, String errorMsg) {
        try {
            CommercialEvent commercialEvent = CommercialEventInfo
                    .create()
                    .setStage(6)
                    .setParam(param)
                    .setErrorCode(100007)
                    .setErrorMsg(errorMsg);
            sendTemplateEvent(template, true, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The five stage methods are identical apart from the stage number (1 to 5) they store with
     * the param.
     */
    public static void reportTemplateStage1(AdTemplate adTemplate, String param) {
        try {
            CommercialEvent commercialEvent = CommercialEventInfo
                    .create()
                    .setStage(1)
                    .setParam(param);
            send(adTemplate, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateStage2(AdTemplate adTemplate, String param) {
        try {
            CommercialEvent commercialEvent = CommercialEventInfo
                    .create()
                    .setStage(2)
                    .setParam(param);
            send(adTemplate, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateStage3(AdTemplate adTemplate, String param) {
        try {
            CommercialEvent commercialEvent = CommercialEventInfo
                    .create()
                    .setStage(3)
                    .setParam(param);
            send(adTemplate, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateStage4(AdTemplate adTemplate, String param) {
        try {
            CommercialEvent commercialEvent = CommercialEventInfo
                    .create()
                    .setStage(4)
                    .setParam(param);
            send(adTemplate, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateStage5(AdTemplate adTemplate, String param) {
        try {
            CommercialEvent commercialEvent = CommercialEventInfo
                    .create()
                    .setStage(5)
                    .setParam(param);
            send(adTemplate, commercialEvent);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Mutates the given event by setting its template before building the report, so the same
     * event object should not be reused for another template. For example, isFailed true gives 0.1
     * and false gives 0.01, and the ad type is taken from the template.
     */
    private static void sendTemplateEvent(AdTemplate adTemplate, boolean isFailed, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        CommercialReporter.report(EventBuilder
                .create()
                .setCategory(StringDecoder.decode(new byte[]{}, 253))
                .setSampleRate(isFailed ? 0.1 : 0.01)
                .setAdType(CommercialTemplateHelper.getAdType(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 166), StringCipher.decode(new byte[]{}, 52))
                .setMsg(commercialEvent));
    }
}
