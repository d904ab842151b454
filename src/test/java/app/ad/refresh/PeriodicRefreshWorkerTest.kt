/*
 * Robolectric test that PeriodicRefreshWorker queues the RuntimeConfig work when there is no
 * config response and the app is ready. WorkManager runs work inline, the worker runs on its own
 * thread while the main looper is drained, and the earlier ready flag is put back afterwards.
 */
package app.ad.refresh

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.analytics.ClientConfig
import app.common.util.AppHolder
import app.core.AppStateManager
import app.lazy.worker.PeriodicWorkScheduler
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeriodicRefreshWorkerTest {
    @Test
    fun withoutASessionAReadyAppQueuesTheRuntimeConfigFetch() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        // Clears any WorkManager already set up, so initialize can run again with this
        // configuration.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // The executor runs each task on the calling thread, so enqueued work is recorded without
        // waiting.
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        // Reads the state of the one unique work named after RuntimeConfig; single() fails unless
        // exactly one entry exists.
        fun state() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RuntimeConfig::class.java.name).get().single().state
        // Cancels earlier RuntimeConfig work, so the state read below comes from this run.
        PeriodicWorkScheduler.cancel(RuntimeConfig::class.java)
        ClientConfig.getInstance().responseLiveData.value = null
        // Saves the ready flag so the finally block can restore it.
        val ready = AppStateManager.getInstance().isEnabled
        AppStateManager.getInstance().setReady(true)
        try {
            // The worker runs on its own thread while this thread keeps draining the main looper,
            // joining 10 ms at a time, so main-thread work it waits on can run.
            val run = thread { runBlocking { PeriodicRefreshWorker().execute() } }
            while (run.isAlive) { shadowOf(Looper.getMainLooper()).idle(); run.join(10) }
            assertEquals(WorkInfo.State.ENQUEUED, state())
        } finally {
            AppStateManager.getInstance().setReady(ready)
        }
    }
}
