/*
 * Schedules a widget refresh through RefreshScheduler on a WorkManager built with an inline
 * executor. It then waits up to five seconds for the single unique work entry to reach SUCCEEDED
 * while no widget is placed.
 */
package app.widget.refresh

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.common.util.AppHolder
import app.text.codec.cipher.decoder.TextDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetUpdateWorkerTest {
    @Test
    fun scheduledRefreshRunsTheWorkerToSuccessWithNoWidgetPlaced() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        // Clearing WorkManagerImpl's delegate drops any instance left from an earlier test, so
        // initialize can install this configuration.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        RefreshScheduler.lastRunTime = -1
        RefreshScheduler.scheduleRefresh(app, 0)
        fun state() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TextDecoder.decode(byteArrayOf(), 170)).get().single().state
        val end = System.currentTimeMillis() + 5000
        while (state() != WorkInfo.State.SUCCEEDED && System.currentTimeMillis() < end) {
            // Idling the main looper on each pass runs anything WorkManager posted to it between
            // polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state())
    }
}
