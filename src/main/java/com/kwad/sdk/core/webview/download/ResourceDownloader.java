/*
 * Starts a download of a hybrid package's file and reports its progress through LoadStatReporter
 * and the caller's DownloadCallback. download first calls onStart, stores the current time in the
 * package's file size field so LoadStatReporter can compute elapsed intervals, and reports state 1
 * before building and starting the task through r. The listener's two overrides decide how each
 * finished task is reported and which callback runs.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.blocklist.ThemeUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.LoadStatReporter;
import com.kwad.sdk.download.model.ApkPackageInfo;
import com.stringguard.runtime.StringDecoder;

import stringguard.runtime.codec.secondary.table.SecondaryStringDecoder;

public final class ResourceDownloader {
    public static void download(ApkPackageInfo info, @NonNull DownloadCallback callback) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 14), SecondaryStringDecoder.decode(new byte[]{}, 101) + info.packageUrl);
        callback.onStart(info);
        // The file size field is reused as a start timestamp, and LoadStatReporter subtracts it
        // from the current time.
        info.setFileSize(System.currentTimeMillis());
        LoadStatReporter.reportHybridLoad(info, 1);
        r.aA(ThemeUtils.getContext());
        r.wV();
        r.bf(info.packageUrl).e(info).bd(info.iconUrl).bd(true).a(new m() {
            @Override
            public final void c(a_2 task) {
                super.c(task);
                // When vW returns -3, onSkipped runs and nothing is reported; otherwise onComplete
                // runs, followed by a report with fail state 1 and a message ending in vW's value.
                if (task.vW() == -3) {
                    callback.onSkipped(info);
                    return;
                }
                callback.onComplete(info);
                LoadStatReporter.reportHybridFailure(info, 0, 1, StringDecoder.decode(new byte[]{}, 190) + task.vW());
            }

            @Override
            public final void a(a_2 task, Throwable error) {
                // The failure report carries the throwable's message, and onComplete receives the
                // task's tag cast to ApkPackageInfo, not the captured info.
                super.a(task, error);
                LoadStatReporter.reportHybridFailure(info, 0, 1, error.getMessage());
                callback.onComplete((ApkPackageInfo) task.getTag());
            }
        }).start();
    }

    public interface DownloadCallback {
        void onComplete(ApkPackageInfo info);

        void onSkipped(ApkPackageInfo info);

        void onStart(ApkPackageInfo info);
    }
}
