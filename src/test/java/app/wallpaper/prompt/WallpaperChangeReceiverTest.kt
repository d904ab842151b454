/*
 * Sends a broadcast through WallpaperChangeReceiver and polls WallpaperMonitor.activeState for up
 * to five seconds, expecting it to go from null to false. Before that, the test resets LiveData's
 * pending slot by reflection and swaps in a task executor that runs disk and main-thread work
 * inline, so a posted value lands at once. The finally block clears the delegate, so later tests
 * get the default executor back.
 */
package app.wallpaper.prompt

import android.content.Intent
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import app.text.StringCipher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WallpaperChangeReceiverTest {
    @Test
    fun aWallpaperChangeIsCheckedAfterTheQuietPeriod() {
        // LiveData's main-thread handler may be an earlier test's (its post then stays pending): post straight through
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        // mPendingData is set to the NOT_SET value read from LiveData's own static field.
        pending.set(WallpaperMonitor.activeState, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        try {
            WallpaperMonitor.activeState.value = null
            // the action is the same hidden-string call the receiver matches
            WallpaperChangeReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent(StringCipher.decode(byteArrayOf(), 74)))
            val end = System.currentTimeMillis() + 5000
            // Polls every 50 ms until a value arrives or the deadline passes; the assert then
            // tells a timeout (still null) from a wrong value (true).
            while (WallpaperMonitor.activeState.value == null && System.currentTimeMillis() < end) Thread.sleep(50)
            assertEquals(false, WallpaperMonitor.activeState.value)
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
    }
}
