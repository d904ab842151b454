/*
 * Log-level constants match android.util.Log priorities, from VERBOSE 2 to ASSERT 7.
 */
package app.logging2;

public interface LogCallback {

    int ERROR = 6;
    int INFO = 4;
    int WARN = 5;
    int ASSERT = 7;
    int DEBUG = 3;
    int VERBOSE = 2;

    void println(int level, String tag, String msg, Throwable tr);
}
