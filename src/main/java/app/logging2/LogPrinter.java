/*
 * Writes log lines to android.util.Log with a fixed tag prefix. println filters lines through a
 * static whitelist shared by all instances, a debug flag and Log.isLoggable. When the default tag
 * is loggable, it prefixes the caller's location to the message.
 */
package app.logging2;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import codec.strings.TextDecoder;
import com.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.List;

public class LogPrinter implements LogCallback {

    /**
     * Only the keys matter: every value is an empty string, and adding a duplicate tag changes
     * nothing.
     */
    private static HashMap<String, String> whiteList = new HashMap<>();
    /**
     * Starts true, so every non-empty tag prints until it is turned off.
     */
    private boolean debugEnabled = true;
    private String tagPrefix = TextDecoder.decode(new byte[]{}, 10);
    private String defaultTag = TextDecoder.decode(new byte[]{}, 17);

    public static void addWhiteList(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); ++i) {
                whiteList.put(tags.get(i), "");
            }
        }
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    @Override
    public void println(int level, String tag, String msg, Throwable tr) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Older Android versions reject tags longer than 23 bytes
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.getBytes().length > 23) {
            tag = TextDecoder.decode(new byte[]{}, 47);
        }
        // Both checks run after any renaming, so a tag over 23 bytes is tested as its replacement.
        boolean tagLoggable = Log.isLoggable(defaultTag, level);
        boolean isLoggable = Log.isLoggable(tag, level);
        if (whiteList != null) {
            if (!whiteList.containsKey(tag)) {
                // A whitelisted tag always prints. Any other tag is dropped only when debug is off
                // and neither the default tag nor this tag is loggable at this level.
                if (!debugEnabled && !tagLoggable && !isLoggable) {
                    return;
                }
            }
        }
        if (tagLoggable) {
            // Prefix the message with the caller's class, method and line
            StackTraceElement element = Thread.currentThread().getStackTrace()[5];
            String clsName = element.getClassName();
            String methodName = element.getMethodName();
            int lineNumber = element.getLineNumber();
            // The class name is cut after the last match of a decoded separator, leaving the short
            // class name.
            int idx = clsName.lastIndexOf(TextDecoder.decode(new byte[]{}, 169));
            msg = clsName.substring(idx + 1) + StringDecoder.decode(new byte[]{95}, 8) + methodName + StringDecoder.decode(new byte[]{-33}, 180) + lineNumber + TextDecoder.decode(new byte[]{}, 155) + msg;
        }
        String prefixTag = tagPrefix + tag;
        switch (level) {
            case LogCallback.VERBOSE: {
                Log.v(prefixTag, msg, tr);
                break;
            }
            case LogCallback.DEBUG: {
                Log.d(prefixTag, msg, tr);
                break;
            }
            case LogCallback.INFO: {
                Log.i(prefixTag, msg, tr);
                break;
            }
            case LogCallback.WARN: {
                Log.w(prefixTag, msg, tr);
                break;
            }
            case LogCallback.ERROR: {
                Log.e(prefixTag, msg, tr);
                break;
            }
            // ASSERT and any level outside 2 to 7 land here and are logged at info level without
            // the throwable.
            default: {
                Log.i(prefixTag, msg);
                break;
            }
        }
    }
}
