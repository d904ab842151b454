package logger.core.output;

import android.util.Log;

/** Shared log output: writes a message at an android.util.Log priority. */
public final class LogWriter {
    private static final LogWriter INSTANCE = new LogWriter();

    public static LogWriter getInstance() {
        return INSTANCE;
    }

    public void write(String message, int priority, String tag) {
        Log.println(priority, tag == null ? "LogWriter" : tag, String.valueOf(message));
    }
}
