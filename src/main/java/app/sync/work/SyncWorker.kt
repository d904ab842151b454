/*
 * Schedules and runs a one-time background job that needs a connected network. enqueueWork
 * enqueues it under a fixed unique name with REPLACE, so each call supersedes any request still
 * pending under that name. doWork refreshes TimeTracker's delta and, when the result is not
 * positive, schedules the job again itself.
 */
package app.sync.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.clock.TimeTracker
import app.common.util.AppHolder
import app.strings.codec.cipher.impl.StringCipher
import com.d.wa.StringDecoder
import java.util.concurrent.TimeUnit

class SyncWorker(
  context: Context,
  parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {
  companion object {
    @JvmField
    val TAG: String = StringDecoder.decode(ByteArray(0), 59)

    fun enqueueWork(delay: Long = 0) {
      val constraint: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
      // The backoff base is 10000 seconds (about 2.8 hours), not milliseconds. It only applies
      // when doWork returns retry, which this worker never does.
      val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java).setConstraints(constraint).setInitialDelay(delay, TimeUnit.MILLISECONDS).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.SECONDS).build()
      val workManager = WorkManager.getInstance(AppHolder.getContext())
      workManager.enqueueUniqueWork(
        StringCipher.
          decrypt(ByteArray(0), 103),
        ExistingWorkPolicy.REPLACE,
        workRequest)
    }
  }

  override suspend fun doWork(): Result {
    val delta = TimeTracker.getInstance().refreshDelta()
    if (delta <= 0) {
      // Without a positive result, run again in five minutes
      enqueueWork(delay = 5L * 60L * 1000L)
    }
    // Success is returned in both cases, so a repeat run comes only from the explicit re-enqueue
    // above.
    return Result.success()
  }
}
