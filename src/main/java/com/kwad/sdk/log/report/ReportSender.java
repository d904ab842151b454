package com.kwad.sdk.log.report;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.log.report.model.ReportRequest;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.strings.codec.StringDecoder;

import protect.strings.crypt.decode.impl.StringDecrypter;

public class ReportSender {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 39) + ReportSender.class.getSimpleName();

    public static void send(ReportRequest request) {
        CommercialReporter.report(EventBuilder.create()
                .setCategory(StringDecrypter.decrypt(new byte[]{}, 77))
                .setRatio(1.0)
                .setTag(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 239)).setMessage(request)
                .setBusinessType(BusinessType.REFLECT));
    }
}
