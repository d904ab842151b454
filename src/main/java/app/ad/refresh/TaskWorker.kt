/*
 * A WorkManager worker that runs AppSdk's pending task, reports success and declines rescheduling.
 * Companion helpers enqueue it as unique work, either immediately or after a delay given in
 * milliseconds.
 */
package app.ad.refresh

import android.content.Context
import androidx.work.WorkerParameters
import app.bootstrap.AppSdk
import app.lazy.worker.BackoffWorker
import app.lazy.worker.UniqueWorkScheduler

class TaskWorker(context: Context, parameters: WorkerParameters) : BackoffWorker(context, parameters) {

    override suspend fun performWork(): Boolean {
        AppSdk.runPendingTask()
        return true
    }

    override fun shouldReschedule(): Boolean = false

    companion object {
        fun uniqueWorkName(): String = TaskWorker::class.java.name

        fun scheduleNow() {
            UniqueWorkScheduler.enqueueWork(TaskWorker::class.java)
        }

        fun scheduleDelayed(delayMillis: Long) {
            UniqueWorkScheduler.enqueueWork(TaskWorker::class.java, delayMillis)
        }
    }
}
