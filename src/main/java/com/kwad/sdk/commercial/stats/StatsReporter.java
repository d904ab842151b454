/*
 * Reports counter events for an ad template using events built with b.Dd(). ck takes a different
 * numeric code for each kind: 2 for counters, 1 for detailed, 4 for the error form. reportInternal
 * sends unflagged events and reportInternalFlagged sends flagged ones. The flag changes only the
 * value passed to i before the chain goes to b_2.d. Each public method catches any Throwable and
 * forwards it to ServiceProvider.
 */
package com.kwad.sdk.commercial.stats;

import app.crypt.strings.codec.runtime.StringDecoder;
import com.guard.text.TextDecoder;
import com.kwad.sdk.commercial.stats.b;
import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.model.a_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class StatsReporter {

    /**
     * Every non-error report uses this path with flagged false, which passes 0.01 to i.
     */
    private static void reportInternal(AdTemplate adTemplate, a_2 event) {
        reportInternalFlagged(adTemplate, false, event);
    }

    /**
     * The strings go to cC and cD and the counts to cm and cl, in that order after ck(2).
     */
    public static void reportCounters(AdTemplate adTemplate, String seqKey, String msgInfo, int forNum, int useNum) {
        try {
            reportInternal(adTemplate, b.Dd()
                    .ck(2)
                    .cC(seqKey)
                    .cD(msgInfo)
                    .cm(forNum)
                    .cl(useNum)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Sets the template on the event before building the chain. flagged passes 0.1 to i, and
     * unflagged passes 0.01. This method has no catch, so callers must wrap it.
     */
    private static void reportInternalFlagged(AdTemplate adTemplate, boolean flagged, a_2 event) {
        event.setAdTemplate(adTemplate);
        b_2.d(c_2.Db()
                .cA(StringDecoder.decode(new byte[]{}, 97))
                .i(flagged ? 0.1D : 0.01D)
                .a(d_2.bg(adTemplate))
                .N(TextDecoder.decodeText(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 119))
                .u(event)
        );
    }

    public static void reportSimple(AdTemplate adTemplate, String msgCount, int functionType, int total) {
        try {
            // Delegates with an empty seqKey. msgCount becomes msgInfo, functionType becomes
            // forNum and total becomes useNum, so this event is sent flagged with code 4.
            reportDetailedWithError(adTemplate, "", msgCount, functionType, total, StringDecoder.decode(new byte[]{}, 11));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailed(AdTemplate adTemplate, String seqKey, String msgInfo, int forNum, int useNum) {
        try {
            // Same fields as reportCounters, but ck gets 1 instead of 2.
            reportInternal(adTemplate, b.Dd()
                    .ck(1)
                    .cC(seqKey)
                    .cD(msgInfo)
                    .cm(forNum)
                    .cl(useNum)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetailedWithError(AdTemplate adTemplate, String seqKey, String msgInfo, int forNum, int useNum, String errMsg) {
        try {
            // This path alone is flagged. It always sets error code 100006 and the given message
            // after the counter fields.
            reportInternalFlagged(adTemplate, true, b.Dd()
                    .ck(4)
                    .cC(seqKey)
                    .cD(msgInfo)
                    .cm(forNum)
                    .cl(useNum)
                    .setErrorCode(100006)
                    .setErrorMsg(errMsg)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
