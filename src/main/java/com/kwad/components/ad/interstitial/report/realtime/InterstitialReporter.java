/*
 * Builds real-time interstitial-ad telemetry events and sends them through CommercialReporter.
 * Each static method fills a new InterstitialRealTimeInfo with the fields for one kind of event:
 * the ad template, the render type, a network error code, an error message or an image URL. It
 * then passes that info to an EventBuilder with the interstitial business type, the real-time
 * sub-type, a ratio of 1.0, its own category and two tags. The methods share no state, and any
 * Throwable raised while building or sending is caught and forwarded to
 * ServiceProvider.reportSdkCaughtException instead of reaching the caller.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import com.d.wa.ifExeE;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import app.crypt.ooooOooo;

public final class InterstitialReporter {

    /**
     * The private constructor means the only instance is the one Holder creates, although every
     * reporting method is static and needs no instance.
     */
    private InterstitialReporter() {
    }

    /**
     * Sends an event that carries only the ad template, with no lookup into its ad info, so there
     * is nothing here that can fail on missing nested fields.
     */
    public static void reportAdInfo(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            // The builder calls are chained and report runs only after setSubBusinessType returns,
            // so an exception inside any setter skips sending and lands in the catch below.
            CommercialReporter.report(EventBuilder.create()
                    .setCategory(ooooOooo.ooooOooo(new byte[]{}, 254)).setRatio(1.0)
                    .setTags(ooooOooo.ooooOooo(new byte[]{}, 113),
                            ooooOooo.ooooOooo(new byte[]{}, 27))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setSubBusinessType(SubBusinessType.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportAdShow(AdTemplate adTemplate) {
        try {
            // A null at any step of adInfo.adMatrixInfo.adDataV2.interstitialCardInfo throws a
            // NullPointerException before report is reached; the catch then forwards it, and no
            // show event is sent for that ad.
            AdInfo adInfo = AdInfoExtractor.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setRenderType(adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialReporter.report(EventBuilder.create()
                    .setCategory(ifExeE.ooooOooo(new byte[]{}, 218)).setRatio(1.0)
                    .setTags(ooooOooo.ooooOooo(new byte[]{}, 208),
                            ooooOooo.ooooOooo(new byte[]{}, 142))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setSubBusinessType(SubBusinessType.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Carries only the network error code and no template; a null networkError throws inside the
     * try, is forwarded to reportSdkCaughtException, and no event is sent.
     */
    public static void reportErrorCode(NetworkError networkError) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setErrorCode(networkError.errorCode);
            CommercialReporter.report(EventBuilder.create()
                    .setCategory(ooooOooo.ooooOooo(new byte[]{}, 165)).setRatio(1.0)
                    .setTags(ifExeE.ooooOooo(new byte[]{}, 103), ifExeE.ooooOooo(new byte[]{}, 146))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setSubBusinessType(SubBusinessType.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Attaches both the template and the caller's message, so the event can be matched to an ad
     * while still describing a failure in free text.
     */
    public static void reportErrorMsg(String str, AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            CommercialReporter.report(EventBuilder.create()
                    .setCategory(ifExeE.ooooOooo(new byte[]{}, 49)).setRatio(1.0)
                    .setTags(ooooOooo.ooooOooo(new byte[]{}, 40), ifExeE.ooooOooo(new byte[]{}, 207))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo)
                    .setSubBusinessType(SubBusinessType.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Like reportErrorMsg, but it also resolves the ad info to add the primary image URL, so the
     * event shows which material was involved in the error.
     */
    public static void reportErrorWithMaterial(String str, AdTemplate adTemplate) {
        try {
            AdInfo adInfo = AdInfoExtractor.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            interstitialRealTimeInfo.setMaterialUrl(AdInfoHelper.getPrimaryImageUrl(adInfo));
            CommercialReporter.report(EventBuilder.create()
                    .setCategory(ooooOooo.ooooOooo(new byte[]{}, 161)).setRatio(1.0)
                    .setTags(ifExeE.ooooOooo(new byte[]{}, 196), ooooOooo.ooooOooo(new byte[]{}, 59))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setSubBusinessType(SubBusinessType.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Returns the holder's single instance; Holder is only initialised on first access, which the
     * JVM makes thread-safe without explicit locking.
     */
    public static InterstitialReporter getInstance() {
        return Holder.getInstance();
    }

    private static final class Holder {
        private static final InterstitialReporter INSTANCE = new InterstitialReporter();

        public static InterstitialReporter getInstance() {
            return INSTANCE;
        }

    }

}
