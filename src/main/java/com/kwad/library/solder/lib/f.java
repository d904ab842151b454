/*
 * Runs one plugin task through preparation, fetching and installation, and reports each stage
 * through the task's zm().zd() callbacks. k drives the flow: after a start callback it optionally
 * calls bH, checks for cancellation, calls yX, then takes one of two branches depending on zv().
 * The zv branch obtains a file for zw() and passes it to u.a. The other branch obtains a file for
 * the download URL and hands it to the listener set through a(listener), unless a matching file
 * already exists. Failures set state 1 with an UpdateError code, and cancellation sets state 0.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.api.e;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.ai;
import com.kwad.sdk.utils.u;
import com.strings.decode.StringDecoder;

import java.io.File;

import guard.log.support.internal.output.sink.Logger;
import guard.text.support.internal.decode.TextDecoder;

public final class f implements com.kwad.library.solder.lib.a.f {
    /**
     * Application context from the constructor, used only by the u.a call in the zv branch of k.
     */
    private final Context mContext;

    /**
     * Listener set through a(listener); the download branch of k needs it, and without one the
     * install fails with code 2008.
     */
    private com.kwad.library.solder.lib.a.f.a_2 aof;

    public f(Context context) {
        // getApplicationContext keeps the application-level context rather than whichever context
        // the caller passed.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Start notification, forwarded to the zd().o callback; k sends it once, before any other
     * step.
     */
    private static void e(e pluginTask) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 185)).append(pluginTask.getState());
        pluginTask.zm().zd().o(pluginTask);
    }

    /**
     * Cancel path: state 0 is set before zd().n is told, so the callback sees the cancelled state.
     */
    private static void f(e pluginTask) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 202)).append(pluginTask.getState());
        pluginTask.bT(0);
        pluginTask.zm().zd().n(pluginTask);
    }

    /**
     * Failure path: sets state 1 and stores the error on the task before zd().c receives both; in
     * k every failure calls this and then returns false.
     */
    private static void a(e pluginTask, PluginError.UpdateError updateError) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 213)).append(pluginTask.getState());
        pluginTask.bT(1);
        pluginTask.j(updateError);
        pluginTask.zm().zd().c(pluginTask, updateError);
    }

    /**
     * Success notification via zd().p, sent only after the file path and final state are stored on
     * the task.
     */
    private static void l(e pluginTask) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 35)).append(pluginTask.getState());
        pluginTask.zm().zd().p(pluginTask);
    }

    @Override
    public final com.kwad.library.solder.lib.a.f a(com.kwad.library.solder.lib.a.f.a_2 listener) {
        this.aof = listener;
        return this;
    }

    @Override
    public final boolean k(@NonNull e pluginTask) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 249)).append(pluginTask.zq());
        pluginTask.bP(TextDecoder.decode(new byte[]{}, 52));
        e(pluginTask);
        // bH with zq() runs only when zr() is true, and before the first cancellation check.
        if (pluginTask.zr()) {
            pluginTask.zm().zc().bH(pluginTask.zq());
        }
        // Cancellation is checked again after the zv branch obtains its file; the download branch
        // instead relies on a CancelError from the install step.
        if (pluginTask.isCanceled()) {
            f(pluginTask);
            return false;
        }
        try {
            // A failure in yX stops the task with code 2005 before any file is obtained.
            pluginTask.zm().zc().yX();
        } catch (Throwable t) {
            a_2.e(StringDecoder.decode(new byte[]{}, 225), t);
            a(pluginTask, new PluginError.UpdateError(t, 2005));
            return false;
        }
        if (pluginTask.zv()) {
            File file;
            try {
                // Code 2003 marks failure to obtain the file, in both branches.
                file = pluginTask.zm().zc().e(pluginTask.zw(), false);
            } catch (Throwable t) {
                new StringBuilder(TextDecoder.decode(new byte[]{}, 136)).append(t.getLocalizedMessage());
                a(pluginTask, new PluginError.UpdateError(t, 2003));
                return false;
            }
            if (pluginTask.isCanceled()) {
                f(pluginTask);
                return false;
            }
            try {
                // Errors from u.a or the steps after it report code 2004; on success the task gets
                // the file path and state 3.
                u.a(this.mContext, pluginTask.zw(), file);
                pluginTask.bQ(file.getAbsolutePath());
                pluginTask.bT(3);
                l(pluginTask);
            } catch (Throwable t) {
                a_2.e(TextDecoder.decode(new byte[]{}, 239), t);
                a(pluginTask, new PluginError.UpdateError(t, 2004));
                return false;
            }
        } else {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 124)).append(pluginTask.zq())
                    .append(TextDecoder.decode(new byte[]{}, 241))
                    .append(pluginTask.getDownloadUrl());
            File file;
            try {
                // The second argument comes from yZ().zI(), unlike the fixed false used in the zv
                // branch.
                file = pluginTask.zm().zc().e(pluginTask.getDownloadUrl(), pluginTask.zm().yZ().zI());
            } catch (Throwable t) {
                a_2.e(TextDecoder.decode(new byte[]{}, 172),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 91))
                                .append(t.getLocalizedMessage()).toString());
                a(pluginTask, new PluginError.UpdateError(t, 2003));
                return false;
            }
            // An already present file with the expected value is used without installing again
            if (pluginTask.zx() == null || !file.exists() || !TextUtils.equals(ai.ac(file), pluginTask.zx())) {
                try {
                    // keeps the CancelError handler below legal
                    if (false) {
                        throw (PluginError.CancelError) null;
                    }
                    // Installation goes through the listener; on success the path is stored, then
                    // state 4, then the success callback.
                    a(pluginTask, file);
                    pluginTask.bQ(file.getAbsolutePath());
                    pluginTask.bT(4);
                    l(pluginTask);
                } catch (PluginError.UpdateError error) {
                    a_2.e(TextDecoder.decode(new byte[]{}, 142),
                            new StringBuilder(StringDecoder.decode(new byte[]{}, 135))
                                    .append(error.getLocalizedMessage()).toString());
                    pluginTask.j(error);
                    a(pluginTask, error);
                    return false;
                } catch (PluginError.CancelError cancelError) {
                    f(pluginTask);
                    return false;
                }
            } else {
                // Reuse sets the same path and state 4 as a fresh install, so the task ends in the
                // same state either way.
                pluginTask.bQ(file.getAbsolutePath());
                pluginTask.bT(4);
                l(pluginTask);
                return true;
            }
        }
        return true;
    }

    private void a(e pluginTask, File file) throws PluginError.UpdateError {
        // Times the listener call in milliseconds for the info log written after it returns.
        long currentTimeMillis = System.currentTimeMillis();
        Logger.debug(StringDecoder.decode(new byte[]{}, 6),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 161)).append(pluginTask.zq()).toString());
        com.kwad.library.solder.lib.a.f.a_2 listener = this.aof;
        // A missing listener is reported as an UpdateError with code 2008, which k turns into a
        // failure callback.
        if (listener == null) {
            throw new PluginError.UpdateError(TextDecoder.decode(new byte[]{}, 105), 2008);
        }
        // An UpdateError thrown by the listener propagates to k, and the elapsed time is then not
        // logged.
        listener.a(pluginTask, file);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        Logger.info(TextDecoder.decode(new byte[]{}, 47),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 38)).append(pluginTask.zq())
                        .append(StringDecoder.decode(new byte[]{}, 236)).append(elapsed).toString());
    }
}
