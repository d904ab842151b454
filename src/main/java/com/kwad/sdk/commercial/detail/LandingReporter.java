/*
 * Reports landing-page photo show and click events. Each public method creates an event with
 * b.De(), sets a decoded label through cE and passes it to reportInternal. reportInternal attaches
 * the template and sends a c_2.Db() chain through b_2.d, passing 0.001 to i. Failures are caught
 * in each public method and forwarded to ServiceProvider.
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

public final class LandingReporter {

    /**
     * Has no catch of its own, so it relies on the public callers' try blocks. The template is set
     * on the event before the chain is built.
     */
    private static void reportInternal(AdTemplate adTemplate, a_2 eventData) {
        eventData.setAdTemplate(adTemplate);
        b_2.d(c_2.Db()
                .cA(TextDecoder.decodeText(new byte[]{}, 128))
                .i(0.001D)
                .a(d_2.bg(adTemplate))
                .N(TextDecoder.decodeText(new byte[]{}, 51), StringDecoder.decode(new byte[]{}, 64))
                .u(eventData)
        );
    }

    public static void reportPhotoShow(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(TextDecoder.decodeText(new byte[]{}, 77)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPhotoClick(AdTemplate adTemplate) {
        try {
            reportInternal(adTemplate, b.De().cE(StringDecoder.decode(new byte[]{}, 78)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

}
