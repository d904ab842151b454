package app.monitor.foreground

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.ForegroundTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    @Test
    fun theForegroundStateFollowsTheProcessLifecycle() {
        ActivityTracker.getInstance().startObserving()
        val foreground = ForegroundTracker.getInstance().getForeground()
        // the process lifecycle as the system drives it (its start-up provider doesn't run under Robolectric)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(true, foreground.value)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertEquals(false, foreground.value)
    }
}
