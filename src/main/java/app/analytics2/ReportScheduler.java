/*
 * Runs a repeating job on a daemon Timer, so it never keeps the process alive. Each tick replays
 * deferred events, then syncs stored records. start and stop are synchronized on the singleton,
 * and start cancels any running timer first, so at most one timer runs.
 */
package app.analytics2;

import java.util.Timer;
import java.util.TimerTask;

import app.net.http.ConfigStore;
import store.upload.EventUploader;

/** Every ConfigStore.readDelaySetting() seconds: replays the deferred events and uploads the stored ones. */
public class ReportScheduler {
    private static final ReportScheduler INSTANCE = new ReportScheduler();
    private Timer timer;

    public static ReportScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        stop();
        // Seconds become milliseconds, and the first tick also waits one full period: a setting of
        // 60 gives ticks at 60000 ms, 120000 ms and so on.
        long period = ConfigStore.getInstance().readDelaySetting() * 1000L;
        timer = new Timer("ReportScheduler", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Catching here keeps an exception from ending the Timer thread, which would
                // cancel every later tick.
                try {
                    ConfigStore.getInstance().replayStoredEvents();
                    EventUploader.getInstance().syncRecords();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, period, period);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
