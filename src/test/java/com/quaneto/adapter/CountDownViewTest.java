/*
 * Checks that a countdown with length 15 000 and start(5 000) finishes exactly once, between 9.5 s
 * and 10.5 s of main-looper time. That window fits 15 000 minus 5 000. The listener counts
 * onFinish2 calls, and the paused looper runs posted tasks only as idleFor advances its clock.
 */
package com.quaneto.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountDownViewTest {

    @Test
    public void finishesOnceAfterItsTimeLengthAndNotBefore() {
        CountDownView view = new CountDownView(RuntimeEnvironment.getApplication());
        AtomicInteger finished = new AtomicInteger();
        view.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override public void onFinish2() { finished.incrementAndGet(); }
            @Override public void onStart() { }
        });
        view.setTimeLength(15_000);
        view.start(5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_500));
        assertEquals(0, finished.get());
        // One more second carries the clock past 10 s; the count must be exactly 1, not more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, finished.get());
    }
}
