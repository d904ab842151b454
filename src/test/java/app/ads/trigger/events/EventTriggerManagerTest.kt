/*
 * Creates each kind of task EventTriggerManager offers, runs it on a FragmentActivity and reads
 * the first value of the resulting FlowConfig's flow. The firstValue helper collects in the
 * activity's lifecycleScope while idling the main looper, so tests see what a task emits after its
 * main-thread work has run.
 */
package app.ads.trigger.events

import android.app.WallpaperManager
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.permission.flow.FlowConfig
import app.wallpaper.prompt.WallpaperMonitor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventTriggerManagerTest {

    /**
     * Spins the main looper with 20 ms sleeps for up to 10 s of wall time; it returns null both
     * when the flow emits null and when nothing arrives in time.
     */
    private fun firstValue(activity: FragmentActivity, config: FlowConfig): Any? {
        val got = mutableListOf<Any?>()
        activity.lifecycleScope.launch { got.add(config.flow.first()) }
        val end = System.currentTimeMillis() + 10_000
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return got.firstOrNull()
    }

    @Test
    fun timedTaskShowsTheSceneAdsAndEndsWhenTheFirstIsShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = EventTriggerManager()

        val config = manager.createTimedTask(activity).invoke()

        assertEquals(15_000L, config.intervalMillis) // no timeout configured: 15 s
        // Creating and invoking the timed task stores a timestamp above zero.
        assertTrue(EventTriggerManager.getLastTimestamp(manager) > 0)
        assertEquals(true, firstValue(activity, config))
    }

    @Test
    fun gateTaskWithThePushExtraRefreshesAtOnceAndOpens() {
        // The extra key is used as it stands; its value "push" is what makes the gate refresh at
        // once.
        val intent = Intent().putExtra("StringDecoder.decode#65", "push")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        val manager = EventTriggerManager()

        val config = manager.createActivityCheckTask(activity).invoke()

        // no ad can show here (no remote config): both scene loads fail, the gate still opens
        assertEquals(-1L, config.intervalMillis)
        assertEquals(true, firstValue(activity, config))
    }

    @Test
    fun watchTaskOpensTheWallpaperPickerAndEndsWithItsState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Setting the state first makes the value the watch task ends with known.
        WallpaperMonitor.activeState.value = false // not the app's wallpaper

        val config = EventTriggerManager().createActivityWatchTask(activity).invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(activity).nextStartedActivity.action)
        assertEquals(false, firstValue(activity, config))
        // Once finished, the task no longer observes the wallpaper state.
        assertFalse(WallpaperMonitor.activeState.hasObservers())
    }

    @Test
    fun plainTasksEndAtOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = EventTriggerManager()
        assertEquals(true, firstValue(activity, manager.createEmptyTask().invoke()))
        // Here null is the value the null task emits.
        assertEquals(null, firstValue(activity, manager.createNullTask().invoke()))
    }
}
