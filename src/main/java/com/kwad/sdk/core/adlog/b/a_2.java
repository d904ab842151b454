/*
 * Builds ad-log entries and forwards them to the commercial reporter. Each public method starts a
 * fresh entry with b.DJ(), tags it through cx with its own fixed code from 1 to 7, and stores the
 * caller's int through cC. The two four-argument overloads also store a duration through an. All
 * of them meet in the private four-argument a, which fills the entry from the context and config
 * and reports it. Every public method catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException, so a logging failure never reaches the caller.
 */
package com.kwad.sdk.core.adlog.b;

import app.crypt.strings.codec.impl.StringCipher;

import com.codec.strings.StringDecoder;
import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class a_2 {
    /**
     * Serves the public methods that pass no flag, so they take the false branch and give 0.1 to
     * i.
     */
    private static void a(com.kwad.sdk.core.adlog.a.a_2 adLogContext, com.kwad.sdk.core.adlog.a.c adLogConfigInfo, b logBaseInfo) {
        a(adLogContext, adLogConfigInfo, false, logBaseInfo);
    }

    public static void a(com.kwad.sdk.core.adlog.a.a_2 adLogContext, com.kwad.sdk.core.adlog.a.c adLogConfigInfo, int i) {
        try {
            a(adLogContext, adLogConfigInfo, b.DJ().cx(1).cC(i));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void b(com.kwad.sdk.core.adlog.a.a_2 adLogContext, com.kwad.sdk.core.adlog.a.c adLogConfigInfo, int i) {
        try {
            a(adLogContext, adLogConfigInfo, b.DJ().cx(2).cC(i));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void c(com.kwad.sdk.core.adlog.a.a_2 adLogContext, com.kwad.sdk.core.adlog.a.c adLogConfigInfo, int i) {
        try {
            // One of three callers, with b(…, duration) and e, that pass true, which gives 1.0 to
            // i instead of 0.1.
            a(adLogContext, adLogConfigInfo, true, b.DJ().cx(3).cC(i));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void d(com.kwad.sdk.core.adlog.a.a_2 adLogContext, com.kwad.sdk.core.adlog.a.c adLogConfigInfo, int i) {
        try {
            a(adLogContext, adLogConfigInfo, b.DJ().cx(4).cC(i));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void a(com.kwad.sdk.core.adlog.a.a_2 adLogContext, com.kwad.sdk.core.adlog.a.c adLogConfigInfo, int i, long duration) {
        try {
            // Example: a(ctx, cfg, 2, 500L) yields an entry with cx 5, cC 2 and an 500.
            a(adLogContext, adLogConfigInfo, b.DJ().cx(5).cC(i).an(duration));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void b(com.kwad.sdk.core.adlog.a.a_2 adLogContext, com.kwad.sdk.core.adlog.a.c adLogConfigInfo, int i, long duration) {
        try {
            a(adLogContext, adLogConfigInfo, true, b.DJ().cx(6).cC(i).an(duration));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void e(com.kwad.sdk.core.adlog.a.a_2 adLogContext, com.kwad.sdk.core.adlog.a.c adLogConfigInfo, int i) {
        try {
            a(adLogContext, adLogConfigInfo, true, b.DJ().cx(7).cC(i));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    // Copies context and config values into the log entry, then hands it to the commercial reporter.
    private static void a(com.kwad.sdk.core.adlog.a.a_2 adLogContext, com.kwad.sdk.core.adlog.a.c adLogConfigInfo, boolean flag, b logBaseInfo) {
        // Reads auJ without a null check; a null context or a null auJ throws here, and the public
        // caller catches it.
        com.kwad.sdk.core.adlog.c.a_2 adLogInfo = adLogContext.auJ;
        AdTemplate adTemplate = adLogInfo.adTemplate;
        // Fills the entry in one chain: aub from the log info, retryCount, auL and auM from the
        // context, auU and auV from the config, and the template last.
        logBaseInfo.cy(adLogInfo.aub).cz(adLogContext.retryCount).cA(adLogContext.auL).dj(adLogContext.auM).cB(adLogConfigInfo.auU).bo(adLogConfigInfo.auV).ch(adTemplate);
        b_2.d(c_2.Db()
                .cA(StringDecoder.decode(new byte[]{}, 123)).i(flag ? 1.0D : 0.1D).a(d_2.bg(adTemplate))
                .N(StringDecoder.decode(new byte[]{}, 18), StringCipher.decode(new byte[]{}, 112)).u(logBaseInfo));
    }
}
