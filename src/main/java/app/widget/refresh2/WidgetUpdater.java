/*
 * Singleton that drives widget refreshes through PeriodicWorkScheduler, keyed by worker class:
 * scheduleFirstUpdate queues WidgetRefreshTask and scheduleNextUpdate queues WidgetUpdateWorker,
 * both with delays given in seconds. scheduleDefault queues both, and refreshIfNetworkAvailable
 * updates the widget and then calls scheduleDefault. The cancel methods remove the same classes,
 * so each cancel matches one schedule call.
 */
package app.widget.refresh2;

import java.util.concurrent.TimeUnit;

import app.common.util.AppHolder;
import app.lazy.worker.PeriodicWorkScheduler;
import app.widget2.WidgetManager;

public final class WidgetUpdater {
    public static final WidgetUpdater INSTANCE = new WidgetUpdater();

    private WidgetUpdater() {
    }

    /**
     * If bit 1 of mask is set, the passed delay is replaced by 0 before scheduling.
     */
    public static void scheduleFirstUpdate$default(WidgetUpdater widgetUpdater, long delaySeconds, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delaySeconds = 0;
        }
        widgetUpdater.scheduleFirstUpdate(delaySeconds);
    }

    public static void scheduleNextUpdate$default(WidgetUpdater widgetUpdater, long delaySeconds, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delaySeconds = 0;
        }
        widgetUpdater.scheduleNextUpdate(delaySeconds);
    }

    /**
     * Cancels WidgetRefreshTask, the class that scheduleFirstUpdate queues.
     */
    public final void cancelUpdateAlarm() {
        PeriodicWorkScheduler.Companion periodicWorkScheduler = PeriodicWorkScheduler.Companion;
        periodicWorkScheduler.cancel(WidgetRefreshTask.class);
    }

    /**
     * Cancels WidgetUpdateWorker, the class that scheduleNextUpdate queues.
     */
    public final void cancelRefreshAlarm() {
        PeriodicWorkScheduler.Companion periodicWorkScheduler = PeriodicWorkScheduler.Companion;
        periodicWorkScheduler.cancel(WidgetUpdateWorker.class);
    }

    public final void cancelAll() {
        cancelRefreshAlarm();
        cancelUpdateAlarm();
    }

    public final void scheduleFirstUpdate(long delaySeconds) {
        PeriodicWorkScheduler.Companion scheduler = PeriodicWorkScheduler.Companion;
        // Seconds are converted to milliseconds, e.g. 5 becomes 5000.
        scheduler.schedule(WidgetRefreshTask.class, TimeUnit.SECONDS.toMillis(delaySeconds));
    }

    public final void scheduleDefault() {
        // The update worker starts after 5000 ms; the refresh task is passed mask 1, so its delay
        // is forced to 0.
        scheduleNextUpdate(5L);
        scheduleFirstUpdate$default(this, 0, 1, (Object) null);
    }

    public final void scheduleNextUpdate(long delaySeconds) {
        PeriodicWorkScheduler.Companion scheduler = PeriodicWorkScheduler.Companion;
        scheduler.schedule(WidgetUpdateWorker.class, TimeUnit.SECONDS.toMillis(delaySeconds));
    }

    public final void refreshIfNetworkAvailable() {
        WidgetManager widgetManager = WidgetManager.INSTANCE;
        AppHolder appHolder = AppHolder.INSTANCE;
        // When no widget is placed, nothing is updated or scheduled.
        if (widgetManager.isWidgetPlaced(appHolder.getContext())) {
            widgetManager.update();
            scheduleDefault();
        }
    }
}
