/*
 * Builds report events from b.Di(), tagging each with a code passed to cp (1, 2, 4 or 5 for plain
 * reports, 3 or 6 for error reports), plus the caller's info and value. Each event then goes to a
 * private helper that attaches the ad template and submits it through the b_2.d / c_2.Db() chain
 * with a rate passed to i(). Every public method wraps its work in a catch of Throwable. Any
 * failure in the chain is handed to ServiceProvider.reportSdkCaughtException instead of reaching
 * the caller.
 */
package com.kwad.sdk.commercial.g;

import app.crypt.text.codec.util.StringDecoder;
import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class a_2 {

    public static void j(AdTemplate adTemplate, int value, String info) {
        try {
            a(adTemplate, b.Di().cp(1).cM(info).cq(value));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void k(AdTemplate adTemplate, int value, String info) {
        try {
            a(adTemplate, b.Di().cp(2).cM(info).cq(value));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void l(AdTemplate adTemplate, int value, String info) {
        try {
            a(adTemplate, b.Di().cp(4).cM(info).cq(value));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void m(AdTemplate adTemplate, int value, String info) {
        try {
            a(adTemplate, b.Di().cp(5).cM(info).cq(value));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Error variant with a fixed error code of 100009 and cp code 3, sent on the error path
     * (isError true, rate 0.1).
     */
    public static void a(AdTemplate adTemplate, int value, String info, String errorMsg) {
        try {
            a(adTemplate, true,
                    b.Di()
                    .cp(3).cM(info).cq(value)
                    .setErrorCode(100009).setErrorMsg(errorMsg));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Error variant that takes the error code from the caller and uses cp code 6, also sent on the
     * error path.
     */
    public static void a(AdTemplate adTemplate, int value, String info, int errorCode, String errorMsg) {
        try {
            a(adTemplate, true,
                    b.Di()
                    .cp(6).cM(info).cq(value)
                    .setErrorCode(errorCode).setErrorMsg(errorMsg));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Plain path used by j, k, l and m: isError is fixed to false, so these events get the 0.01
     * rate.
     */
    private static void a(AdTemplate adTemplate, com.kwad.sdk.commercial.c.a_2 event) {
        a(adTemplate, false, event);
    }

    private static void a(AdTemplate template, boolean isError, com.kwad.sdk.commercial.c.a_2 event) {
        // The template is set on the event here and also passed separately to d_2.bg below, so
        // both the event and the chain carry it.
        event.setAdTemplate(template);
        // Error reports are sampled at a higher rate than regular ones
        double rate = isError ? 0.1 : 0.01;
        b_2.d(c_2.Db()
                .cA(com.strings.decoder.StringDecoder.decrypt(new byte[]{}, 197)).i(rate)
                .a(d_2.bg(template)).N(StringDecoder.decrypt2(new byte[]{}, 82),
                com.strings.decoder.StringDecoder.decrypt(new byte[]{}, 103)).u(event));
    }
}
