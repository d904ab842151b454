/*
 * Writes push wake-up events to the push log at info level, under PushSdk's tag, as "source:
 * event", through a lazily made shared instance.
 */
package app.push.core.service.wake.dispatch;

import android.content.Context;

import app.push.sdk.PushSdk;

/** Reports push wake-up events (source, event) to the push log. */
public final class EventTriggerManager {
    private static volatile EventTriggerManager lazyInstance;

    public static EventTriggerManager getLazyInstance() {
        // The volatile field and the second check under the lock keep two threads from making two
        // instances.
        if (lazyInstance == null) {
            synchronized (EventTriggerManager.class) {
                if (lazyInstance == null) lazyInstance = new EventTriggerManager();
            }
        }
        return lazyInstance;
    }

    public void report(String source, String event) {
        PushLogger.instance.logInfo(PushSdk.getTag(), source + ": " + event, null);
    }

    public void report(Context context, String event) {
        // A null context gives an empty source.
        report(context == null ? "" : context.getPackageName(), event);
    }
}
