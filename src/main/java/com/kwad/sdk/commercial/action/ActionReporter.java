/*
 * Sends install, app-open, store-open, click, duration and error events for an ad template. Each
 * public method starts an event with b.Dc(), gives ch a fixed numeric code, adds fields taken from
 * the template's flags, and binds the template with bp. The event then reaches reportFlagged,
 * which wraps it in a c_2.Db() chain with d_2.bg(adTemplate) and hands the chain to b_2.d. The two
 * error methods pass flagged as true, and every other method goes through report with false.
 */
package com.kwad.sdk.commercial.action;

import app.crypt.strings.codec.runtime.StringDecoder;
import com.guard.text.TextDecoder;
import com.kwad.sdk.commercial.action.b;
import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.model.a_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

/**
 * 行为监控
 */
public final class ActionReporter {

    /**
     * Every non-error event takes this path, so flagged is always false here.
     */
    private static void report(AdTemplate adTemplate, a_2 event) {
        reportFlagged(adTemplate, false, event);
    }

    public static void reportInstallBegin(AdTemplate adTemplate) {
        report(adTemplate, b.Dc().ch(3).bp(adTemplate));
    }

    public static void reportInstallPause(AdTemplate adTemplate) {
        report(adTemplate, b.Dc().ch(4).bp(adTemplate));
    }

    public static void reportInstallResume(AdTemplate adTemplate) {
        report(adTemplate, b.Dc().ch(5).bp(adTemplate));
    }

    public static void reportInstallSuccess(AdTemplate adTemplate) {
        report(adTemplate, b.Dc().ch(11).bp(adTemplate));
    }

    public static void reportCallFailed(AdTemplate adTemplate) {
        // Delegates with the fixed code 100002 and an empty message, so the event is sent flagged.
        reportErrorWithCode(adTemplate, 100002, "");
    }

    public static void reportAppOpenFromUser(AdTemplate adTemplate) {
        // ci gets 1 when mInstallApkFormUser is set and 2 otherwise.
        report(adTemplate, b.Dc().ch(7).ci(adTemplate.mInstallApkFormUser ? 1 : 2).bp(adTemplate));
    }

    public static void reportAppOpenDetail(AdTemplate adTemplate) {
        // cj gets 1 when mInstallApkFromSDK is set; otherwise it gets 2 if mClickOpenAppStore is
        // set, else 0. For example, SDK false and store click true gives 2.
        report(adTemplate, b.Dc().ch(8).ci(adTemplate.mInstallApkFormUser ? 1 : 2).cj(!adTemplate.mInstallApkFromSDK ? adTemplate.mClickOpenAppStore ? 2 : 0 : 1).bp(adTemplate));
    }

    public static void reportOpenAppStore(AdTemplate adTemplate) {
        // Uses the same three-way cj rule as reportAppOpenDetail, without the ci field.
        report(adTemplate, b.Dc().ch(10).cj(adTemplate.mInstallApkFromSDK ? 1 : adTemplate.mClickOpenAppStore ? 2 : 0).bp(adTemplate));
    }

    public static void reportErrorWithCode(AdTemplate adTemplate, int errorCode, String errorMsg) {
        reportFlagged(adTemplate, true, b.Dc().ch(6).bp(adTemplate).setErrorCode(errorCode).setErrorMsg(errorMsg));
    }

    public static void reportInstallError(AdTemplate adTemplate, int errorCode, String errorMsg) {
        reportFlagged(adTemplate, true, b.Dc().ch(9).ci(adTemplate.mInstallApkFormUser ? 1 : 2).bp(adTemplate).setErrorCode(100003).setErrorMsg(errorMsg));
    }

    public static void reportDurationMillis(AdTemplate adTemplate, long durationMillis) {
        // al attaches the duration before bp binds the template.
        report(adTemplate, b.Dc().ch(2).al(durationMillis).bp(adTemplate));
    }

    public static void reportClickEvent(AdTemplate adTemplate) {
        report(adTemplate, b.Dc().ch(1).bp(adTemplate));
    }

    /**
     * flagged picks the string passed to cA and passes 1 rather than 0.1 to i. Any Throwable from
     * building or sending goes to ServiceProvider.reportSdkCaughtException and does not reach the
     * caller.
     */
    private static void reportFlagged(AdTemplate adTemplate, boolean flagged, a_2 event) {
        try {
            b_2.d(c_2.Db()
                    .cA(flagged ? StringDecoder.decode(new byte[]{}, 46) : TextDecoder.decodeText(new byte[]{}, 128))
                            .i(flagged ? 1D : 0.1D)
                            .a(d_2.bg(adTemplate))
                            .N(StringDecoder.decode(new byte[]{}, 150), TextDecoder.decodeText(new byte[]{}, 162))
                            .u(event)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
