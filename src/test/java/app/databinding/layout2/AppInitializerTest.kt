package app.databinding.layout2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.ClientConfig
import app.core.ForegroundTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {
    @Test
    fun theApplicationsStartUpRunsThePlugin() {
        // without stored consent the plugin waits for a loaded ad to store it
        assertTrue(ClientConfig.getInstance().listeners.any { it.javaClass.name.startsWith(AppInitializer::class.java.name) })
        // and the foreground state (which the hot-start monitor watches) follows the process lifecycle
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(true, ForegroundTracker.getInstance().getForeground().value)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertEquals(false, ForegroundTracker.getInstance().getForeground().value)
    }
}
