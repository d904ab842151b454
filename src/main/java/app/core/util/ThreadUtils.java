/*
 * Dispatches Runnables to a shared thread pool or to the main thread, depending on the calling
 * thread and a mode. The pool starts with no threads and has no size limit. A SynchronousQueue
 * hands each task straight to an idle or new thread, and idle threads expire after 60 seconds.
 */
package app.core.util;

import android.os.Handler;
import android.os.Looper;

import com.text.decoder.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static ExecutorService executor;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static {
        executor = new ThreadPool(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
    }

    public static void runInBackground(Runnable task) {
        // Only the main thread and threads whose names contain the decoded marker hand work to the
        // pool; any other thread runs the task itself, synchronously.
        if (Thread.currentThread() == Looper.getMainLooper().getThread() || Thread.currentThread().getName().contains(StringDecoder.decrypt2(new byte[]{}, 233))) {
            executor.submit(task);
        } else {
            task.run();
        }
    }

    public static void submit(Runnable task) {
        executor.submit(task);
    }

    public static void runOnMain(Runnable task) {
        runOnMainDelayed(task, 0);
    }

    public static  void runOnMainDelayed(Runnable task, long delayMillis) {
        // Runs inline only on the main thread with zero delay; any delay, even on the main thread,
        // goes through the handler.
        if (Thread.currentThread() == Looper.getMainLooper().getThread() && delayMillis == 0) {
            task.run();
        } else {
            mainHandler.postDelayed(task, delayMillis);
        }
    }

    public static void runWithMode(int mode, Runnable task) {
        // Mode 1 targets the main thread and 2 the background path; any other value runs the task
        // inline on the caller.
        switch (mode) {
            case 1: runOnMain(task); break;
            case 2: runInBackground(task); break;
            default: task.run();
        }
    }

    public static class ThreadPool extends ThreadPoolExecutor {
        public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        // Rethrows failures that submitted futures would otherwise swallow.
        @Override
        public void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            // Tasks given to submit arrive wrapped in a Future that captures their exceptions, so
            // t is null; get exposes the cause, which is then rethrown on the pool thread.
            if (t == null && r instanceof Future<?> && ((Future<?>) r).isDone()) {
                try {
                    ((Future<?>) r).get();
                } catch (ExecutionException ee) {
                    t = ee.getCause();
                } catch (InterruptedException ignored) {
                }
            }
            if (t != null) {
                throw new RuntimeException(t);
            }
        }
    }
}
