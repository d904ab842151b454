/*
 * Reports ad events built from b.Dp() through the shared b_2.d / c_2.Db() chain. A private helper
 * first checks each event's atT value against a keyword list and drops the event on a match. The
 * list is parsed from a configuration string read through ServiceProvider's h service and is
 * cached in atZ. A separate method reports a key/value/local-key/local-value event built from
 * com.kwad.sdk.commercial.i.a_2, and that method skips the keyword check. Every public method
 * catches Throwable and forwards it to reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.j;

import android.text.TextUtils;

import app.crypt.text.codec.util.StringDecoder;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.c_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.h;
import com.kwad.sdk.utils.x;

import com.ksad.json.annotation.KsJson;

import java.util.List;

public final class a_2 {
    /**
     * Holds the last parsed config. An empty config string does not clear it, so an earlier value
     * stays in effect.
     */
    private static a_3 atZ;

    /**
     * Re-parses on every call while the config string is non-empty. x.b receives a c_2 whose Do
     * supplies a fresh a_3. The cached atZ is returned, which is null if no config has ever been
     * parsed.
     */
    private static a_3 Dm() {
        String config = ServiceProvider.get(h.class).Bc();
        if (!TextUtils.isEmpty(config)) {
            atZ = (a_3) x.b(config, new c_2() {
                private a_3 Dn() {
                    return new a_3();
                }

                @Override
                public final b_2 Do() {
                    return Dn();
                }
            });
        }
        return atZ;
    }

    /**
     * True only when str is non-empty, a config with a non-null aua exists, and some non-empty
     * keyword occurs in str. Example: str "x_timeout" with keywords ["", "timeout"] skips "" and
     * matches "timeout". Skipping empty keywords matters because contains("") would match every
     * string.
     */
    private static boolean cV(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        a_3 config = Dm();
        if (config == null) {
            return false;
        }
        List<String> list = config.aua;
        if (list == null) {
            return false;
        }
        for (String keyword : list) {
            if (!TextUtils.isEmpty(keyword) && str.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sent at rate 1.0 without the keyword filter.
     */
    public static void a(AdTemplate template, String key, String value, String localKey, String localValue) {
        try {
            com.kwad.sdk.commercial.b_2.d(com.kwad.sdk.commercial.c_2.Db()
                    .cA(StringDecoder.decrypt2(new byte[]{}, 167)).i(1.0)
                    .a(d_2.bg(template))
                    .N(StringDecoder.decrypt2(new byte[]{}, 12),
                    StringDecoder.decrypt2(new byte[]{}, 170))
                    .u(com.kwad.sdk.commercial.i.a_2.Dl().cO(key).cQ(value).cR(localKey).cP(localValue).bQ(template)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void n(AdTemplate adTemplate, int value, String info) {
        try {
            a(adTemplate,
                    b.Dp().cs(4).ct(value).cW(info).bR(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void o(AdTemplate adTemplate, int value, String info) {
        try {
            a(adTemplate,
                    b.Dp().cs(1).ct(value).cW(info).bR(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * secondValue goes to cv and thirdValue goes to cu.
     */
    public static void a(AdTemplate adTemplate, int value, String info, int secondValue, int thirdValue) {
        try {
            a(adTemplate,
                    b.Dp().cs(2).ct(value).cW(info).cu(thirdValue).cv(secondValue).bR(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Only this entry point passes true, selecting the first cA argument and rate 1.0.
     */
    public static void a(AdTemplate adTemplate, int value, String info, String secondInfo, int secondValue, String thirdInfo, int thirdValue) {
        try {
            a(adTemplate, true,
                    b.Dp().cs(3).ct(value).cW(info).cX(secondInfo).cv(secondValue).cY(thirdInfo).cu(thirdValue).bR(adTemplate));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    private static void a(AdTemplate adTemplate, b event) {
        a(adTemplate, false, event);
    }

    /**
     * The filter runs before anything is built, so a match drops the event. With useDetailedRate
     * false, the rate is 0.001.
     */
    private static void a(AdTemplate template, boolean useDetailedRate, b event) {
        // Events whose value contains a configured keyword are not reported
        if (cV(event.atT)) {
            return;
        }
        com.kwad.sdk.commercial.b_2.d(com.kwad.sdk.commercial.c_2.Db()
                .cA(useDetailedRate ? StringDecoder.decrypt2(new byte[]{}, 172) : com.strings.decoder.StringDecoder.decrypt(new byte[]{}, 78))
                .i(useDetailedRate ? 1.0 : 0.001)
                .a(d_2.bg(template))
                .N(StringDecoder.decrypt2(new byte[]{}, 211),
                com.strings.decoder.StringDecoder.decrypt(new byte[]{}, 237))
                .u(event));
    }

    /**
     * Parsed config type: aua holds the keywords that cV matches against event values.
     */
    @KsJson
    public static class a_3 extends com.kwad.sdk.core.response.a.a_2 {
        public List<String> aua;
    }
}
