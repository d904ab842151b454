/*
 * Lazily creates and hands out thread pools for background work: a one-thread pool for tasks that
 * must run in submission order, and a pool with two core threads for the rest. A caller can
 * install its own ExecutorService, after which every task goes there instead, and any default
 * pools already created are shut down once they fall idle. The singleton uses double-checked
 * locking, and the pool fields are volatile so that a replacement made on one thread is seen by
 * others.
 */
package com.bytedance.sdk.openadsdk.threadpool;

import com.bytedance.sdk.openadsdk.api.AdApiLog;
import com.strings.runtime.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import guard.text.cipher.bytes.decode.ByteTextDecoder;

public final class ExecutorManager {
    /**
     * Volatile so that threads skipping the lock in getInstance see a fully built instance.
     */
    private static volatile ExecutorManager sInstance;
    /**
     * Created on first use; set back to null after being drained once a custom executor is
     * installed.
     */
    private volatile ThreadPoolExecutor mSingleExecutor;
    private volatile ThreadPoolExecutor mMultiExecutor;
    private volatile ExecutorService mCustomExecutor;

    private ExecutorManager() {
    }

    /**
     * 获取执行任务线程的管理实例
     */
    public static ExecutorManager getInstance() {
        if (sInstance == null) {
            synchronized (ExecutorManager.class) {
                if (sInstance == null) {
                    sInstance = new ExecutorManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 执行异步任务，使用多线程执行
     */
    public void executeMulti(Runnable run) {
        // A null task is ignored. Any Throwable from submission, such as a rejection by a pool
        // that has been shut down, is printed and swallowed, so the caller gets no signal that the
        // task did not run.
        if (run != null) {
            try {
                selectExecutor(false).execute(run);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 执行异步任务，使用单线程执行
     */
    public void executeSingle(Runnable run) {
        if (run != null) {
            try {
                // While the default single-thread pool is in use, tasks submitted here run one at
                // a time in the order they were submitted.
                selectExecutor(true).execute(run);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据当前线程池情况获取合适的一个线程池
     *
     * @param useSingleExecutor 任务类型，是使用单线程还是多线程
     * @return 合适的一个线程池
     */
    private ExecutorService selectExecutor(boolean useSingleExecutor) {
        // Once a custom executor is set it takes both kinds of task, so the one-at-a-time ordering
        // of executeSingle then depends on that executor.
        if (mCustomExecutor == null) {
            if (useSingleExecutor) {
                return ensureSingleExecutor();
            }
            return ensureMultiExecutor();
        } else {
            return mCustomExecutor;
        }
    }

    /**
     * 设置自定义线程池
     */
    public void setCustomExecutor(ExecutorService executor) {
        if (executor != null) {
            mCustomExecutor = executor;
            // Default pools that were never created need no draining. Any that were are shut down
            // from a task running on the new executor, so this method itself does not block.
            if (mMultiExecutor != null || mSingleExecutor != null) {
                drainDefaultExecutors(executor);
            }
        }
    }

    /**
     * 替换原来的线程池
     */
    private void drainDefaultExecutors(ExecutorService execute) {
        execute.execute(new Runnable() {
            @Override
            public void run() {
                // Each reference is cleared after the shutdown attempt, whether or not it threw.
                if (mSingleExecutor != null) {
                    try {
                        shutdownExecutor(mSingleExecutor);
                        AdApiLog.info(ByteTextDecoder.decode(new byte[]{}, 31),
                                ByteTextDecoder.decode(new byte[]{}, 84));
                    } catch (Throwable t) {
                        AdApiLog.error(StringDecoder.decrypt(new byte[]{}, 91),
                                ByteTextDecoder.decode(new byte[]{}, 140), t);
                    }
                    mSingleExecutor = null;
                }
                if (mMultiExecutor != null) {
                    try {
                        shutdownExecutor(mMultiExecutor);
                        AdApiLog.info(StringDecoder.decrypt(new byte[]{}, 252),
                                StringDecoder.decrypt(new byte[]{2, 103, 9, 97, 8, 69, 50, -71, -8, -28, -65, 6, 62, 27, 22, -19, 76}, 46));
                    } catch (Throwable t) {
                        AdApiLog.error(ByteTextDecoder.decode(new byte[]{}, 18),
                                StringDecoder.decrypt(new byte[]{}, 123), t);
                    }
                    mMultiExecutor = null;
                }
            }
        });
    }

    /**
     * 优雅的关闭一个线程池
     *
     * @param executor 待关闭的线程池
     */
    private void shutdownExecutor(ThreadPoolExecutor executor) {
        // A 1 ms keep-alive with core-thread timeout lets idle threads, core ones included, exit
        // almost at once.
        executor.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
        executor.allowCoreThreadTimeOut(true);
        // Polls every 100 ms until the queue is empty and no task is running, so work already
        // submitted finishes before shutdown; an interrupt only cuts one sleep short.
        do {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // ignored; keep polling until the pool is idle
            }
        } while (executor.getQueue().size() > 0 || executor.getActiveCount() != 0);
        // shutdown then refuses new tasks; with the pool already idle there is nothing left for it
        // to wait for.
        executor.shutdown();
    }

    private ExecutorService ensureSingleExecutor() {
        if (mSingleExecutor == null) {
            // One thread over an unbounded queue runs tasks strictly one after another, in
            // submission order.
            mSingleExecutor = new ThreadPoolExecutor(1, 1,
                    0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new NamedThreadFactory(StringDecoder.decrypt(new byte[]{}, 59)));
        }
        return mSingleExecutor;
    }

    private ExecutorService ensureMultiExecutor() {
        if (mMultiExecutor == null) {
            // Two core threads share an unbounded queue of waiting tasks.
            mMultiExecutor = new ThreadPoolExecutor(2, 5,
                    0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new NamedThreadFactory());
        }
        return mMultiExecutor;
    }

    /**
     * Builds each thread name from a fixed prefix, a separator and a counter starting at 1, so the
     * first thread's name ends in 1 and the second's in 2. The prefix-taking constructor appends
     * the given text to its own fixed prefix.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger mThreadNumber = new AtomicInteger(1);
        private final ThreadGroup mGroup;
        private final String mNamePrefix;

        public NamedThreadFactory() {
            mGroup = new ThreadGroup(StringDecoder.decrypt(new byte[]{}, 218));
            mNamePrefix = StringDecoder.decrypt(new byte[]{}, 222);
        }

        public NamedThreadFactory(String prefix) {
            mGroup = new ThreadGroup(StringDecoder.decrypt(new byte[]{}, 167));
            mNamePrefix = StringDecoder.decrypt(new byte[]{}, 126) + prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 lets the VM choose its default. Threads are forced to be
            // non-daemon, so they do not inherit daemon status from the creating thread, and are
            // raised to maximum priority.
            Thread t = new Thread(mGroup, r, mNamePrefix + StringDecoder.decrypt(new byte[]{}, 36) + mThreadNumber.getAndIncrement(), 0);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.MAX_PRIORITY) {
                t.setPriority(Thread.MAX_PRIORITY);
            }
            return t;
        }
    }
}
