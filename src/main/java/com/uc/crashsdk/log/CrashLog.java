/*
 * Static logging helpers for the crash SDK, under two gating schemes. logInfo, logDebug,
 * logInfoWithTag and logException write to Logger2 only when g.P() passes and are silent
 * otherwise. logWarn, logError and logDebugWithTag always log, through JNIBridge.nativeLog with a
 * numeric level when the flag b.d_3 is set, or through Logger2 otherwise.
 */
package com.uc.crashsdk.log;

import com.uc.crashsdk.JNIBridge;

import lib.log.android.core.impl.output.Logger2;

public final class CrashLog {
    public static void logInfo(String description) {
        if (com.uc.crashsdk.g.P()) {
            Logger2.info("crashsdk", description);
        }
    }

    /**
     * In spite of its name, this method writes at warn level, under the fixed tag "crashsdk".
     */
    public static void logDebug(String description) {
        if (com.uc.crashsdk.g.P()) {
            Logger2.warn("crashsdk", description);
        }
    }

    public static void logWarn(String tag, String text) {
        if (com.uc.crashsdk.b.d_3) {
            JNIBridge.nativeLog(5, tag, text);
        } else {
            Logger2.warn(tag, text);
        }
    }

    public static void logError(String tag, String text) {
        if (com.uc.crashsdk.b.d_3) {
            JNIBridge.nativeLog(6, tag, text);
        } else {
            Logger2.error(tag, text);
        }
    }

    /**
     * In spite of its name, this method writes at debug level.
     */
    public static void logInfoWithTag(String tag, String text) {
        if (com.uc.crashsdk.g.P()) {
            Logger2.debug(tag, text);
        }
    }

    public static void logDebugWithTag(String tag, String text) {
        if (com.uc.crashsdk.b.d_3) {
            JNIBridge.nativeLog(4, tag, text);
        } else {
            Logger2.debug(tag, text);
        }
    }

    /**
     * A null throwable falls back to a plain error line, so callers may pass null when there is no
     * exception.
     */
    public static void logException(String tag, String text, Throwable e) {
        if (com.uc.crashsdk.g.P()) {
            if (e == null) {
                Logger2.error(tag, text);
            } else {
                Logger2.exception(tag, text, e);
            }
        }
    }
}
