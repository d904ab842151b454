/*
 * Robolectric test of RuntimeConfig's delay, which depends on the last fetch's time and success. A
 * successful fetch one hour old waits out the rest of a six-hour window. A failed fetch, or one
 * seven hours old, gets the five-minute default.
 */
package app.ad.refresh

import app.common.util.AppHolder
import app.di.AppComponent
import app.di.AppModule
import app.lifecycle.startup.AppContextHolder
import app.lifecycle.startup.BaseStartupTask
import app.lifecycle.startup.ForegroundProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RuntimeConfigTest {
    @Test
    fun waitsOutTheSixHourWindowOnlyWhileTheLastFetchHolds() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        // Supplies an app component whose startup task does nothing and whose foreground provider
        // reports an active foreground.
        AppContextHolder.setAppComponent(AppComponent(AppModule(object : BaseStartupTask(app) {
            override fun getProcessName() = ""
            override fun onStartupWork() {}
        }, object : ForegroundProvider {
            override fun isForeground() = true
            override fun hasActivities() = true
        })))
        val hour = 3_600_000L
        // A successful fetch one hour ago leaves 6 h minus 1 h = 5 h, and the range allows up to a
        // second to pass between updateConfig and getDelayFor.
        RuntimeConfig.updateConfig(TimedResult(System.currentTimeMillis() - hour, true))
        val delay = RuntimeConfig().getDelayFor(0)
        assertTrue(delay in 5 * hour - 1000..5 * hour)
        // A failed fetch gets 300,000 ms even inside the window.
        RuntimeConfig.updateConfig(TimedResult(System.currentTimeMillis() - hour, false))
        assertEquals(300_000L, RuntimeConfig().getDelayFor(0))
        // Seven hours is past the six-hour window, so the delay drops to five minutes.
        RuntimeConfig.updateConfig(TimedResult(System.currentTimeMillis() - 7 * hour, true))
        assertEquals(300_000L, RuntimeConfig().getDelayFor(0))
    }
}
