/*
 * Caches, in static fields, a class loaded by name and an object returned by a static method of
 * that class, which is fetched reflectively on first use. getActivityThread does the lookup under
 * a class-wide lock. If the object is still null and the caller is not on the main looper, it
 * posts the same static call to the main thread and waits on a private lock for up to five
 * seconds. setActivityThread lets that posted task, or any other caller, store the object
 * directly.
 */
package com.bytedance.pangle.storage;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.text.decode.StringDecoder;

import strings.obfuscation.runtime.codec.bytes.ByteStringDecoder;

public class ActivityThreadHolder {
    private static Class activityThreadClass;

    /**
     * Null until a lookup or setActivityThread stores a value; once it is non-null,
     * getActivityThread returns it without taking the lock.
     */
    private static Object activityThread;

    /**
     * Returns its argument, so callers can store the value and use it in one expression.
     */
    public static Object setActivityThread(Object thread) {
        activityThread = thread;
        return thread;
    }

    public static Class getActivityThreadClass() {
        return activityThreadClass;
    }

    public static final Object getActivityThread() {
        if (activityThread == null) {
            try {
                synchronized (ActivityThreadHolder.class) {
                    // Second check under the lock: another thread may have filled the cache while
                    // this one waited for the monitor.
                    if (activityThread == null) {
                        // The class is loaded once and reused; the posted main-thread task reads
                        // it through getActivityThreadClass.
                        if (activityThreadClass == null) {
                            activityThreadClass = Class.forName(ByteStringDecoder.decode(new byte[]{}, 147));
                        }
                        activityThread = MethodUtils.invokeStaticMethod(activityThreadClass, ByteStringDecoder.decode(new byte[]{}, 177));
                    }
                    // Off the main thread: fetch it on the main looper and wait up to five seconds.
                    if ((activityThread == null)
                            && (Looper.myLooper() != Looper.getMainLooper())) {
                        // A fresh monitor for this request only. The posted task notifies it in
                        // finally, so the waiter is woken whether the static call succeeds or
                        // throws.
                        final Object lock = new Object();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    setActivityThread(
                                            MethodUtils.invokeStaticMethod(getActivityThreadClass(),
                                                    StringDecoder.decode(new byte[]{}, 217)));
                                } catch (Exception e) {
                                    ZeusLogger.errReport(
                                            ByteStringDecoder.decode(new byte[]{}, 8),
                                            ByteStringDecoder.decode(new byte[]{}, 10), e);
                                } finally {
                                    synchronized (lock) {
                                        lock.notify();
                                    }
                                }
                            }
                        });
                        // The wait is skipped if the posted task has already stored a value. The
                        // class lock stays held during the wait, so other callers of
                        // getActivityThread block until it ends.
                        if (activityThread == null) {
                            synchronized (lock) {
                                try {
                                    lock.wait(5000);
                                } catch (InterruptedException e) {
                                    ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 29),
                                            StringDecoder.decode(new byte[]{}, 65), e);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 45),
                        ByteStringDecoder.decode(new byte[]{}, 250), e);
            }
        }
        // Still null if the reflective calls failed, or if the five-second wait ran out before the
        // main thread stored a value.
        return activityThread;
    }
}
