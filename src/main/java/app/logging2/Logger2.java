/*
 * Singleton front end for logging. print sends each message to an optional external LogCallback,
 * then to an internal LogPrinter in chunks. setDebug and addWhiteList pass settings on to the
 * printer's filtering.
 */
package app.logging2;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class Logger2 {

    private static volatile Logger2 instance;
    private static ReentrantLock lock = new ReentrantLock();

    private LogCallback callback;
    private LogPrinter printer = new LogPrinter();

    private Logger2() {

    }

    public static Logger2 getInstance() {
        if (instance == null) {
            // Double-checked creation: the second null check under the lock means only one
            // instance is built when several threads race.
            lock.lock();
            if (instance == null) {
                instance = new Logger2();
            }
            lock.unlock();
        }
        return instance;
    }

    public void setCallback(LogCallback callback) {
        this.callback = callback;
    }

    public void setDebug(boolean debug) {
        if (printer != null) {
            printer.setDebugEnabled(debug);
        }
    }

    public void print(int level, String tag, String msg, Throwable tr) {
        if (callback != null) {
            // The callback gets the full message, including null or empty ones, before the
            // chunking below.
            callback.println(level, tag, msg, tr);
        }
        if (printer != null) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            // Split long messages into chunks; the last chunk takes the remainder
            int maxSize = 3000;
            int msgLength = msg.length();
            int loop = msgLength / maxSize;
            if (loop >= 1) {
                for (int i = 0; i < loop; i++) {
                    String logContent;
                    if (i == loop - 1) {
                        logContent = msg.substring(maxSize * i);
                    } else {
                        logContent = msg.substring(maxSize * i, maxSize * (i + 1));
                    }
                    printer.println(level, tag, logContent, tr);
                }
            } else {
                printer.println(level, tag, msg, tr);
            }
        }
    }

    public void addWhiteList(List<String> tags) {
        LogPrinter.addWhiteList(tags);
    }

    /**
     * For example, the bytes of "hello" with len 3 decode to "hel", which becomes "he". A len of
     * at least the array length returns the whole array decoded, and a null array or len below 1
     * returns null. Bytes are decoded with the platform default charset.
     */
    public String bytesToString(byte[] bytes, int len) {
        if (bytes != null && len >= 1) {
            if (len >= bytes.length) {
                return new String(bytes);
            }
            // Truncated to len bytes, then the last character is dropped
            byte[] nBytes = Arrays.copyOf(bytes, len);
            String result = new String(nBytes);
            return result.substring(0, result.length() - 1);
        }
        return null;
    }
}
