/*
 * Builds error log lines from a fixed prefix, a tag, a separator, detail text and an empty suffix,
 * then sends them to Logger. The three overloads take text, a throwable, or both.
 */
package com.kwad.library.solder.lib;

import app.crypt.strings.runtime.codec.StringDecoder;
import app.log.core.internal.output.sink.Logger;

public final class PluginLog {
    private static String suffix() {
        return "";
    }

    /**
     * Both arguments are appended between the encoded separators, and suffix always adds nothing.
     */
    private static String buildMessage(String str, String str2) {
        return new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 146)).append(str).append(com.text.codec.StringDecoder.decrypt(new byte[]{}, 208)).append(str2).append(StringDecoder.decrypt2(new byte[]{}, 93)).append(suffix()).toString();
    }

    public static void error(String str, String str2) {
        Logger.logError(StringDecoder.decrypt2(new byte[]{}, 160), buildMessage(str, str2));
    }

    public static void error(String str, Throwable th) {
        // No detail text is given here, so the message carries only the tag and the throwable goes
        // to logThrowable.
        Logger.logThrowable(com.text.codec.StringDecoder.decrypt(new byte[]{}, 213), buildMessage(str, ""), th);
    }

    public static void error(String str, String str2, Throwable th) {
        Logger.logThrowable(com.text.codec.StringDecoder.decrypt(new byte[]{}, 156), buildMessage(str, str2), th);
    }
}
