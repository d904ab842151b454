/*
 * Renders a throwable's stack trace as text through android.util.Log.
 */
package shield.errors.runtime.support.text.format;

import android.util.Log;

public final class ThrowableText {
    public static String describe(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
