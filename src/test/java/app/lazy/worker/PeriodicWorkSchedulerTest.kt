/*
 * Checks that the periodic scheduler registers a task as unique work named after its class.
 * Scheduling twice keeps one entry, and cancelling by class cancels it.
 */
package app.lazy.worker

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.common.util.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PeriodicWorkSchedulerTest {
    /**
     * A task that succeeds at once with no delay, enough to be scheduled.
     */
    class IdleTask : BaseTask() {
        override suspend fun execute() = true
        override fun getDelayFor(attempt: Int) = 0L
        override fun getTag() = "idle"
    }

    @Test
    fun taskIsScheduledAsUniqueWorkByClassAndCancelledByClass() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        // Resets WorkManager so initialize can run again. The new executor runs on the calling
        // thread, so work states can be read straight away.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        val name = IdleTask::class.java.name
        fun states() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.state }

        PeriodicWorkScheduler.schedule(IdleTask::class.java, 60_000)
        PeriodicWorkScheduler.schedule(IdleTask::class.java, 60_000)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states())

        PeriodicWorkScheduler.cancel(IdleTask::class.java)
        assertEquals(listOf(WorkInfo.State.CANCELLED), states())
    }
}
