/*
 * Checks that UniqueWorkScheduler turns two enqueue calls for the same worker class into one
 * pending WorkManager job, named by the class's full name. It also checks that a record saved for
 * that class reads back as retryable.
 */
package app.lazy.worker

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.common.util.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UniqueWorkSchedulerTest {
    /**
     * Stub worker whose work succeeds and which asks for no rescheduling, so only queueing and the
     * saved record are exercised.
     */
    class RetryWorker(context: Context, params: WorkerParameters) : BackoffWorker(context, params) {
        override suspend fun performWork() = true
        override fun shouldReschedule() = false
    }

    @Test
    fun enqueuesOneWorkPerWorkerClassAndKeepsItsRetryRecord() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        // Clearing the delegate drops any WorkManager instance left over in this process, so the
        // initialize call below can run again.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // The worker executor runs each task on the calling thread.
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())

        UniqueWorkScheduler.enqueueWork(RetryWorker::class.java, 60_000)
        // A second call with the same class; the size check below expects it to leave a single
        // entry under the unique name.
        UniqueWorkScheduler.enqueueWork(RetryWorker::class.java, 60_000)
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RetryWorker::class.java.name).get()
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)

        UniqueWorkScheduler.saveRecord(RetryWorker::class.java, true)
        assertTrue(UniqueWorkScheduler.loadRecordFor(RetryWorker::class.java)!!.isRetryable())
    }
}
