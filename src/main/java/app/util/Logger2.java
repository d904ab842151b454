/*
 * A static facade over the app.logging2.Logger2 singleton: each method calls getInstance().print
 * with an integer level, a tag, a message and an optional Throwable, except logList, which hands
 * its list to addWhiteList. The methods differ only in the level passed (2 to 6) and in how the
 * message is built. A few helpers build the message first or, for particular tags or class names,
 * also log the current stack trace.
 */
package app.util;

import android.util.Log;

import androidx.annotation.NonNull;

import com.d.wa.StringDecoder;

import java.util.List;

import app.text.TextDecoder;

/**
 * 日志工具类：
 * 转发到 app.logging2.Logger2
 */

public final class Logger2 {

    /**
     * Private so the class is used only through its static methods.
     */
    private Logger2() {
    }

    public static void log(String msg) {
        // Forwards with a null tag at the same level as log(tag, msg).
        log(null, msg);
    }

    public static void log(String tag, String msg) {
        app.logging2.Logger2.getInstance().print(4, tag, msg, null);
    }

    public static void error(String tag, String msg) {
        app.logging2.Logger2.getInstance().print(6,
                tag,
                msg,
                null);
    }

    public static void warn(String tag, String msg) {
        app.logging2.Logger2.getInstance().print(5,
                tag,
                msg,
                null);
    }

    public static void warnWithThrowable(String tag, Throwable tb) {
        // An empty message is passed, so only the tag and throwable carry information.
        app.logging2.Logger2.getInstance().print(5,
                tag,
                "", tb);
    }

    public static void verbose(String tag, String msg) {
        app.logging2.Logger2.getInstance().print(2,
                tag,
                msg,
                null);
    }

    public static void debug(String tag, String msg) {
        app.logging2.Logger2.getInstance().print(3,
                tag,
                msg,
                null);
    }

    public static void debugWithCause(String tag, String msg, Throwable tb) {
        app.logging2.Logger2.getInstance().print(3,
                tag,
                msg,
                tb);

    }

    public static void logArgs(String tag, Object... msg) {
        StringBuilder sb = new StringBuilder();
        // msg must have at least one element, as msg[0] is read without a length check. Only a
        // String first element is used, followed by a decoded suffix; otherwise an empty message
        // is printed, and later elements never appear.
        if (msg[0] instanceof String) {
            sb.append(msg[0] + TextDecoder.decode(new byte[]{}, 190));
        }
        app.logging2.Logger2.getInstance().print(3,
                tag,
                sb.toString(),
                null);
    }

    public static void debugError(String tag, String msg, Throwable tb) {
        app.logging2.Logger2.getInstance().print(3,
                tag,
                msg,
                tb);
    }

    public static void warnWithCause(String tag, String msg, Throwable throwable) {
        app.logging2.Logger2.getInstance().print(5,
                tag,
                msg,
                throwable);
    }

    public static void debugWithException(String tag, String msg, Throwable throwable) {
        app.logging2.Logger2.getInstance().print(3,
                tag,
                msg,
                throwable);
    }

    public static void logList(List<String> whiteList) {
        // Prints nothing; the list is handed to the backend's addWhiteList.
        app.logging2.Logger2.getInstance().addWhiteList(whiteList);
    }

    public static void debugPair(String tag, final int[] p) {
        // Null or fewer than two elements returns silently; only p[0] and p[1] are printed, each
        // after a decoded label string.
        if (p == null || p.length < 2) {
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 247)).append(p[0])
                .append(TextDecoder.decode(new byte[]{}, 247)).append(p[1]);
        app.logging2.Logger2.getInstance().print(3,
                tag,
                sb.toString(),
                null);
    }

    public static void debugMessage(String TAG, String toString) {
        app.logging2.Logger2.getInstance().print(3,
                TAG,
                toString,
                null);
    }

    public static void verboseWithCause(String tag, String msg, Throwable tb) {
        app.logging2.Logger2.getInstance().print(2,
                tag,
                msg,
                tb);
    }

    public static void debugTraced(@NonNull String tag, String msg) {
        // tag must be non-null because equals is called on it. When it matches the decoded string,
        // a stack trace from a new Throwable is printed first at the same level; the message is
        // printed in every case.
        if (tag.equals(TextDecoder.decode(new byte[]{}, 15))) {
            final String stackTraceString = android.util.Log.getStackTraceString(new Throwable());
            app.logging2.Logger2.getInstance().print(3,
                    tag,
                    stackTraceString,
                    null);
        }
        app.logging2.Logger2.getInstance().print(3,
                tag,
                msg,
                null);
    }

    public static void debugObject(String tag, Object obj) {
        // obj must be non-null, since getClass and toString are called on it.
        final Class<?> clazz = obj.getClass();
        String className = clazz.getName();
        // When the runtime class name matches the decoded string, the current stack trace goes
        // straight to android.util.Log.d under a decoded tag, bypassing the backend.
        if (StringDecoder.decode(new byte[]{}, 120).equals(className)) {
            final String str = android.util.Log.getStackTraceString(new Throwable());
            Log.d(StringDecoder.decode(new byte[]{}, 207), str);
        }
        // obj.toString() is printed for every object, whether or not a trace was logged.
        app.logging2.Logger2.getInstance().print(3,
                tag,
                obj.toString(),
                null);
    }
}
