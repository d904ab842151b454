/*
 * Forwards log calls to LogBridge, gated by Logger2.enabled. Debug, verbose and stack-trace output
 * also need LogConfig.isDebug, while info, warn and error pass whenever logging is enabled. The
 * three-argument variants skip the enabled check: warn prints only when always is true, and
 * verbose prints regardless. Logger2.init installs one instance as its first delegate.
 */
package com.kwad.sdk.core.log;

import com.kwad.sdk.core.log.api.LoggerDelegate;

import runtime.logging.support.core.output.bridge.LogBridge;

public final class DefaultLogger implements LoggerDelegate {

    @Override
    public final void d(String tag, String message) {
        if (Logger2.enabled && LogConfig.isDebug) {
            LogBridge.debug(tag, message);
        }
    }

    @Override
    public final void e(String tag, String message) {
        if (Logger2.enabled) {
            LogBridge.error(tag, message);
        }
    }

    @Override
    public final void i(String tag, String message) {
        if (Logger2.enabled) {
            LogBridge.info(tag, message);
        }
    }

    @Override
    public final void printStackTraceOnly(Throwable throwable) {
        // A null throwable is skipped here.
        if (Logger2.enabled && LogConfig.isDebug && throwable != null) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void v(String tag, String message) {
        if (Logger2.enabled && LogConfig.isDebug) {
            LogBridge.verbose(tag, message);
        }
    }

    @Override
    public final void w(String tag, String message) {
        if (Logger2.enabled) {
            LogBridge.warn(tag, message);
        }
    }

    @Override
    public final void v(String tag, String message, boolean always) {
        LogBridge.verbose(tag, message);
    }

    @Override
    public final void w(String tag, String message, boolean always) {
        if (always) {
            LogBridge.warn(tag, message);
        }
    }
}
