/*
 * Reports ad-log detail entries built with d.DK() to the commercial reporter. Each public method
 * tags the entry through cD with a code from 1 to 5, stores the caller's int through cE, and
 * attaches the template through ci. The variants that take text, a code and extra also set those
 * through dk, cH and dl. All of them reach the private four-argument a, which adds retry data when
 * a context exists and picks the reporter settings by flag. Every public method reports any
 * Throwable to ServiceProvider.reportSdkCaughtException and then swallows it.
 */
package com.kwad.sdk.core.adlog.b;

import androidx.annotation.Nullable;

import app.crypt.strings.codec.impl.StringCipher;

import com.codec.strings.StringDecoder;
import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class c {
    /**
     * Used by a(template, i, ctx), b(template, i, ctx) and the six-argument a, so all three take
     * the false branch.
     */
    private static void a(AdTemplate adTemplate, @Nullable com.kwad.sdk.core.adlog.a.a_2 adLogContext, d adLogDetailInfo) {
        a(adTemplate, adLogContext, false, adLogDetailInfo);
    }

    // Adds the retry data when a context is given, then hands the entry to the commercial reporter.
    private static void a(AdTemplate adTemplate, @Nullable com.kwad.sdk.core.adlog.a.a_2 adLogContext, boolean flag, d adLogDetailInfo) {
        // The context is optional; when it is null, cF and cG stay unset and nothing is
        // dereferenced.
        if (adLogContext != null) {
            adLogDetailInfo.cF(1).cG(adLogContext.retryCount);
        }
        // The flag picks one of two key strings and the values for i and j: true gives 0.01 and 1,
        // false gives 0.0001 and 0.01.
        b_2.d(c_2.Db()
                .cA(flag
                ? StringCipher.decode(new byte[]{}, 230)
                : StringDecoder.decode(new byte[]{}, 15)).i(flag ? 0.01D : 1.0E-4D).j(flag ? 1 : 0.01D).a(d_2.bg(adTemplate))
                .N(StringCipher.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 169)).u(adLogDetailInfo));
    }

    public static void a(AdTemplate adTemplate, int i, com.kwad.sdk.core.adlog.a.a_2 adLogContext) {
        try {
            a(adTemplate, adLogContext, d.DK().cD(1).cE(i).ci(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void b(AdTemplate adTemplate, int i, com.kwad.sdk.core.adlog.a.a_2 adLogContext) {
        try {
            a(adTemplate, adLogContext, d.DK().cD(2).cE(i).ci(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void d(AdTemplate adTemplate, int i, String text, int code, String extra, com.kwad.sdk.core.adlog.a.a_2 adLogContext) {
        try {
            a(adTemplate, adLogContext, true, d.DK().cD(3).cE(i).dk(text).cH(code).dl(extra).ci(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void c(AdTemplate adTemplate, int i, String text, int code, String extra, com.kwad.sdk.core.adlog.a.a_2 adLogContext) {
        try {
            a(adTemplate, adLogContext, true, d.DK().cD(4).cE(i).dk(text).cH(code).dl(extra).ci(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void b(AdTemplate adTemplate, int i, String text, int code, String extra, com.kwad.sdk.core.adlog.a.a_2 adLogContext) {
        try {
            a(adTemplate, adLogContext, true, d.DK().cD(5).cE(i).dk(text).cH(code).dl(extra).ci(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void a(AdTemplate adTemplate, int i, String text, int code, String extra, com.kwad.sdk.core.adlog.a.a_2 adLogContext) {
        try {
            // Shares tag 5 with the six-argument b, but records the fixed value 100004 through cH
            // and takes the false branch of the private a.
            a(adTemplate, adLogContext, d.DK().cD(5).cE(i).dk(text).cH(100004).dl(extra).ci(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
