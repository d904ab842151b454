/*
 * Holds three thread pools behind one lazily created singleton. submit picks a pool by constant.
 * executeDelayed wraps a plain Runnable in a Task that sleeps, logs its priority and then runs it
 * on the cached pool.
 */
package app.task;

import com.d.wa.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.crypto.StringDecryptor;
import app.util.Logger2;

/**
 * 任务执行器
 * */
public class TaskExecutor {

    /** 单线程任务池 */
    public static final int SINGLE = 1;

    /** 可变容量的任务池 */
    public static final int CACHED = 2;

    /** 固定容量的任务池 */
    public static final int FIXED = 3;

    /**
     * This is the thread count of the fixed pool used by submit with FIXED.
     */
    private static final int POOL_SIZE = 2;

    /** 固定大小的任务池 */
    private ExecutorService fixedPool = null;

    /** 可变容量的任务池 */
    private ExecutorService cachedPool = null;

    /** 单线程的任务池 */
    private ExecutorService singlePool = null;

    /**
     * 构造函数中创建三种任务池
     * */
    public TaskExecutor(){

        fixedPool = Executors.newFixedThreadPool(POOL_SIZE);
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
    }

    /**
     * The holder class is loaded on first call, so the JVM creates the instance once, even under
     * concurrent first calls.
     */
    public static TaskExecutor getInstance(){
        return InstanceHolder.get();
    }

    public void execute(Runnable task){

        // A zero delay still passes through the wrapper, so the runnable runs on a cached-pool
        // thread, not the caller's.
        executeDelayed(task, 0L);
    }

    public void submitCached(Task task){
        submit(task, CACHED);
    }

    /**
     * 提交任务
     * */
    public void submit(Task task, int poolSize){

        // Any value other than SINGLE, CACHED or FIXED matches no case, and the task is silently
        // dropped.
        switch (poolSize){

            case SINGLE:
                /** 使用单线程的任务池 */
                singlePool.execute(task);
                break;

            case CACHED:
                /** 使用可变容量的任务池 */
                cachedPool.execute(task);
                break;

            case FIXED:
                /** 使用固定容量的任务池 */
                fixedPool.execute(task);
                break;
        }
    }

    public void executeDelayed(Runnable runnable, long delayMillis) {
        /** 扩充Task，实现一个容纳runnable的子类 */
        if (null != runnable){

            Task task =  new Task() {
                @Override
                public void doWork() {

                    /** 等待delayMillis */
                    try {
                        // If the sleep is interrupted, the trace is printed and the runnable still
                        // runs early.
                        Thread.sleep(delayMillis);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    String info = StringDecryptor.decrypt2(new byte[]{},59) + getPriority();

                    Logger2.debugTraced(StringDecoder.decode(new byte[]{116},216), info);

                    /** 执行任务 */
                    runnable.run();
                }
            };
            // The priority is the current time in whole seconds. It is only read for the log line
            // above.
            task.setPriority(new Long(System.currentTimeMillis() / 1000).intValue());
            /** 开始执行任务 */
            submitCached(task);
        }
    }

    /**
     * 销毁任务池
     * */
    public void shutdown(){

        // After shutdown, the singleton remains but its pools reject new tasks; already queued
        // tasks still run.
        singlePool.shutdown();
        cachedPool.shutdown();
        fixedPool.shutdown();
    }

    /**
     * 静态内部类持有单例，首次使用时创建
     * */
    private static final class InstanceHolder{

        private static final TaskExecutor INSTANCE = new TaskExecutor();

        public static TaskExecutor get(){
            return INSTANCE;
        }
    }
}
