/*
 * Reports detail-page events such as landing, video, card, share, reward, download, form, coupon
 * and skip actions, each as a labelled event. Each public method creates an event with b.De(),
 * sets a decoded label through cE and passes it to reportInternal. reportInternal attaches the
 * template and builds a c_2.Db() chain, passing the fixed value 0.001 to i, and hands it to b_2.d.
 * Each public method wraps its whole call in its own try block, so a failure in one report is
 * forwarded to ServiceProvider and never thrown to the caller.
 */
package com.kwad.sdk.commercial.detail;

import app.crypt.strings.codec.runtime.StringDecoder;
import com.guard.text.TextDecoder;
import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.model.a_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.detail.b;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class DetailReporter {

    /**
     * Has no catch of its own. Any Throwable from setAdTemplate, the chain or b_2.d rises to the
     * public caller's catch block, so it must only be called from inside one.
     */
    private static void reportInternal(AdTemplate adTemplate, a_2 eventData) {
        // The template is set on the event before the chain is built, so the event carries it
        // alongside the value from d_2.bg(adTemplate).
        eventData.setAdTemplate(adTemplate);
        // Unlike ActionReporter, the value given to i does not vary here; every detail event
        // passes 0.001.
        b_2.d(c_2.Db()
                .cA(StringDecoder.decode(new byte[]{}, 19))
                .i(0.001D)
                .a(d_2.bg(adTemplate))
                .N(TextDecoder.decodeText(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 36))
                .u(eventData)
        );
    }

    /**
     * The methods below keep this shape and differ only in the label given to cE.
     */
    public static void reportLandingShow(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 68)));
        } catch (Throwable throwable) {
            // Forwarding the Throwable rather than rethrowing keeps reporting from breaking the UI
            // flow that called it.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportLandingClick(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 81)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportVideoStart(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 8)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportVideoPause(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 37)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportVideoResume(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 62)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportVideoEnd(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 6)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportCardShow(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 66)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportCardClick(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 46)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayStart(AdTemplate adTemplate) {
        try {
            // The label here is decoded with an index of 0, the same way as the others, and passes
            // to cE unchanged.
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 0)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPlayEnd(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 169)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportShareClick(AdTemplate adTemplate) {
        try {
            // This label comes from TextDecoder instead of StringDecoder. Both return a string
            // that cE takes the same way.
            reportInternal(adTemplate, b.De().cE(TextDecoder.decodeText(new byte[]{}, 133)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportCloseClick(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 147)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportRewardShow(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(TextDecoder.decodeText(new byte[]{}, 180)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportRewardClick(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 24)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDownloadShow(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(TextDecoder.decodeText(new byte[]{}, 141)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDownloadClick(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 164)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportFormShow(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(TextDecoder.decodeText(new byte[]{}, 90)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportFormClick(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(TextDecoder.decodeText(new byte[]{}, 255)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportCouponShow(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 87)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportCouponClick(AdTemplate adTemplate) {
        try {
            // The decoder call here has the same arguments as in reportFormShow.
            reportInternal(adTemplate, b.De().cE(TextDecoder.decodeText(new byte[]{}, 90)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportSkipClick(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 51)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportMiniShow(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(TextDecoder.decodeText(new byte[]{}, 164)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Unlike the other methods, this one takes an extra argument.
     */
    public static void reportPlayFlag(AdTemplate adTemplate, boolean needEndFlag) {
        try {
            // bm is applied after cE, so the event carries both the label and needEndFlag before
            // reportInternal sets the template.
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 69)).bm(needEndFlag));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
