/*
 * Report request for block-monitor data: passes the caller's context and type to
 * BaseReportRequest, together with a fixed tag and the class-wide reportPath.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.guard.strings.TextDecoder;
import com.kwad.sdk.core.report.BaseReportRequest;

import guard.runtime.text.cipher.core.StringDecryptor;

public final class BlockMonitorReporter extends BaseReportRequest {
    private static String reportPath = StringDecryptor.decrypt(new byte[]{}, 38);

    public BlockMonitorReporter(@Nullable Context context, int type) {
        super(context, TextDecoder.decode(new byte[]{}, 192), type, reportPath);
    }
}
