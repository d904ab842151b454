/*
 * Checks how the SDK's start and the task worker schedule work with WorkManager. Each test
 * installs a WorkManager whose executor runs work on the calling thread. The first test clears the
 * SDK's initialized flag so initializeLater runs again, then shows that the refresh policy's
 * unique work is not ENQUEUED afterwards. It then runs the task worker and waits for it to
 * succeed, after which that work is ENQUEUED.
 */
package app.bootstrap

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ad.refresh.RefreshTimestampPolicy
import app.ad.refresh.TaskWorker
import app.common.util.AppHolder
import app.lazy.worker.PeriodicWorkScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppSdkTest {
    @Test
    fun aLaterInitWaitsForTheTaskWorkerWhichThenSchedulesTheRefreshTasks() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        // Clearing the delegate drops any earlier instance, because WorkManager.initialize throws
        // when WorkManager is already initialized.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        // A static private field, reset through reflection so the start path runs as if for the
        // first time.
        AppSdk::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        val manager = WorkManager.getInstance(app)
        // single() expects exactly one work info under each unique name.
        fun state(name: String) = manager.getWorkInfosForUniqueWork(name).get().single().state
        // Cancelled so that a refresh schedule left from earlier work cannot satisfy the checks
        // below.
        PeriodicWorkScheduler.cancel(RefreshTimestampPolicy::class.java)

        AppSdk.initializeLater(app, AppSdk.getConfig(), "")
        // the start's own run of it may have ended first (FAILED): either way a later init schedules nothing yet
        assertNotEquals(WorkInfo.State.ENQUEUED, state(RefreshTimestampPolicy::class.java.name))
        TaskWorker.scheduleDelayed(0)
        // The task worker gets up to five seconds to reach SUCCEEDED, with the main looper idled
        // between checks.
        val end = System.currentTimeMillis() + 5000
        while (state(TaskWorker.uniqueWorkName()) != WorkInfo.State.SUCCEEDED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(WorkInfo.State.ENQUEUED, state(RefreshTimestampPolicy::class.java.name))
    }

    @Test
    fun scheduleNowQueuesTheTaskWorker() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())

        // Ids of the work infos kept under the task worker's unique name.
        fun ids() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TaskWorker.uniqueWorkName()).get().map { it.id }
        val before = ids()

        TaskWorker.scheduleNow()
        // A changed id list shows scheduleNow put a new request under that name.
        assertNotEquals(before, ids())
    }
}
