/*
 * Gives static access to one shared Handler from MessageDispatcher.getInstance(), and posts
 * runnables to it either at once or after a delay.
 */
package app.util;

import android.os.Handler;

import app.messaging.MessageDispatcher;

public class HandlerUtils {
    /**
     * The holder's static field is filled when this nested class first initializes, so the
     * dispatcher is fetched lazily on the first getHandler call.
     */
    public static class HandlerHolder {
        private final static Handler handler = MessageDispatcher.getInstance();

        private HandlerHolder() {
        }

        public static Handler getHandler() {
            return handler;
        }
    }

    public static void postDelayed2(Runnable runnable, long delayMillis) {
        HandlerHolder.getHandler().postDelayed(runnable, delayMillis);
    }

    public static void post3(Runnable r) {
        HandlerHolder.getHandler().post(r);
    }

    public static Handler getHandler() {
        return HandlerHolder.getHandler();
    }
}
