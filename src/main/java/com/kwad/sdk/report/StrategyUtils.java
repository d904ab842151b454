/*
 * Provides static helpers for the report package. They include one serial worker thread that runs
 * all strategy tasks, quiet close and disconnect helpers, the rounded reciprocal used for event
 * JSON, a null-tolerant empty-list check and tag and message formatting for logging.
 * StrategyManager submits its rule matching through execute, so matches run one at a time in
 * submission order.
 */
package com.kwad.sdk.report;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.strings.crypt.StringDecoder;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import guard.logging.core.output.sink.impl.Logger2;

public final class StrategyUtils {
    private static final Handler mainHandler = new
            Handler(Looper.getMainLooper());
    
    private static
    final AtomicInteger threadCounter = new AtomicInteger(1);

    /**
     * One core and one maximum thread with an unbounded queue: tasks run strictly one after
     * another, and submissions are not rejected while the pool is running.
     */
    private static final ExecutorService
            executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue(), new ThreadFactory() {

        @Override
        public final Thread newThread(Runnable runnable) {
            // Names threads with a prefix and a counter that starts at 1; a stack size of 0 leaves
            // the platform default.
            Thread thread = new Thread(Thread.currentThread().getThreadGroup(), runnable,
                    new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 217)).append(StrategyUtils.getThreadCounter().getAndIncrement()).toString(), 0L);
            // New threads inherit daemon status from their creator, so it is cleared explicitly.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            return thread;
        }
    });
    /**
     * Only HTTP connections are disconnected; any error is ignored.
     */
    public static void disconnectQuietly(URLConnection connection) {
        try {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Throwable e) {
            
            return;
        }
    }

    public static void logInfo() {
        
    }

    /**
     * The tag gets a fixed prefix and the message a fixed suffix before both go to the logger.
     */
    public static void writeLog(String tag, String message) {
        Logger2.log(prefixTag(tag),
                appendSuffix(message));
    }

    private static String appendSuffix(String message) {
        return message + StringDecoder.decrypt2(new byte[]{}, 173) +
                getEmptySuffix();
    }

    private static String prefixTag(String tag) {
        return new StringBuilder(StringDecoder.decrypt2(new byte[]{}, 139)).append(tag).toString();
    }

    private static String getEmptySuffix() {
        return "";
    }

    public static double reciprocal(double value) {
        // Double.toString keeps the decimal text, so 0.4 becomes exactly 0.4 before dividing. With
        // scale 0 and HALF_UP, 1 / 0.4 = 2.5 rounds to 3.
        return new BigDecimal(Double.toString(1.0d)).divide(new BigDecimal(Double.toString(value)), 0, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Null is allowed, and errors from close are ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                
                return;
            }
        }
    }

    /**
     * All tasks share the single worker thread above, so a slow task delays every later one.
     */
    public static void execute(Task task) {
        executor.execute(task);
    }

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    /**
     * Null and empty lists are treated alike, which the filters rely on to mean "no restriction".
     */
    public static boolean isListEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void logException() {
        
    }
}
