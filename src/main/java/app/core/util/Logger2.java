/*
 * Tagged logging that formats messages and forwards them to a replaceable LogSink, by default
 * android.util.Log. Output happens only when AppHolder reports a debuggable app or enabled is set,
 * and a sink is present; null messages are dropped.
 */
package app.core.util;

import android.util.Log;

import app.shared.strings.codec.TextDecoder;

import com.text.decoder.StringDecoder;

public class Logger2 {

    /**
     * Shared instance returned by getInstance, using a decoded tag.
     */
    public static final Logger2 DEFAULT = new Logger2(TextDecoder.decode(new byte[]{}, 215));
    public static boolean enabled;
    /**
     * May be swapped, or set to null, which silences every logger through isLoggable.
     */
    public static LogSink sink = new DefaultLogger();

    public final String tag;

    // Decoded at class load; the results are not used.
    static {
        StringDecoder.decrypt2(new byte[]{}, 92);
        StringDecoder.decrypt2(new byte[]{}, 21);
    }

    public static Logger2 getInstance() {
        return DEFAULT;
    }

    public Logger2(String tag) {
        this.tag = tag;
    }

    public void warn(String msg, Object... args) {
        if (msg == null || !isLoggable()) return;
        sink.w(tag, format(msg, args));
    }

    public void error(String msg, Object... args) {
        if (msg == null || !isLoggable()) return;
        sink.e(tag, format(msg, args));
    }

    public void debug(String msg, Object... args) {
        if (msg == null || !isLoggable()) return;
        sink.d(tag, format(msg, args));
    }

    public static boolean isLoggable() {
        return (AppHolder.debuggable || enabled) && sink != null;
    }

    /**
     * With null args the message is returned unformatted. Throwable arguments are replaced in the
     * caller's array by their stack trace text, so format("failed: %s", ex) yields the message
     * followed by the full trace.
     */
    public static String format(String msg, Object... args) {
        if (args == null) {
            return msg;
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Throwable) {
                args[i] = Log.getStackTraceString((Throwable) args[i]);
            }
        }
        return String.format(msg, args);
    }

    public static class DefaultLogger implements LogSink {
        @Override
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            Log.w(tag, msg);
        }
    }

    public interface LogSink {
        void d(String tag, String msg);
        void e(String tag, String msg);
        void w(String tag, String msg);
    }
}
