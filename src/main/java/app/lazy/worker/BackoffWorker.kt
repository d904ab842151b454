/*
 * Runs a subclass's suspend performWork on the main coroutine scope and turns its boolean into a
 * WorkManager success or failure Result through a CallbackToFutureAdapter future. After each run,
 * even one that throws, shouldReschedule decides whether computeDelay builds a backoff from an
 * attempt count and a retry policy. The same worker class is then enqueued again through
 * UniqueWorkScheduler. Attempt counts sit in one companion map shared by every instance, and the
 * retry policy is loaded by a key read from the input data.
 */
package app.lazy.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.crypt.StringDecoder
import app.log.Logger2
import com.decoder.strings.TextDecoder
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.TimeUnit

abstract class BackoffWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

  companion object {
    val minBackoffMillis = TimeUnit.MINUTES.toMillis(2)
    val maxBackoffMillis = TimeUnit.MINUTES.toMillis(60 * 4)

    /**
     * Kept in memory only, so counts last for the process lifetime and are shared across
     * subclasses.
     */
    private val attemptCounts = HashMap<String, Int>()

    @JvmField
    val attemptKey =
      TextDecoder.decode(byteArrayOf(), 0xac)
  }

  abstract suspend fun performWork(): Boolean
  abstract fun shouldReschedule(): Boolean

  override fun startWork(): ListenableFuture<Result> {
    return CallbackToFutureAdapter.getFuture { completer ->
      MainScope().launch {
        try {
          val success = performWork()
          recordAttempt(success)
          val result = if (success) {
            Result.success()
          } else Result.failure()
          completer.set(result)
        } catch (ex: Exception) {
          ex.printStackTrace()
          Logger2.getInstance().withTag(TextDecoder.decode(byteArrayOf(), 177))
            .error(StringDecoder.decode(byteArrayOf(), 150), TextDecoder.decode(byteArrayOf(), 179) + ex.message)
          completer.setException(ex)
        } finally {
          // Schedule the next run whether or not this one succeeded.
          if (shouldReschedule()) {
            // Example: a retryable policy delay of 30 minutes against the 240 minute maximum gives
            // 210 minutes, while a null, non-retryable or over-limit policy gives the 2 minute
            // fallback.
            val backoff = computeDelay(getAttemptCount(), getRetryPolicy())
            if (backoff != 0L) {
              // Adds 100 ms to the computed backoff.
              UniqueWorkScheduler.enqueueWork(this@BackoffWorker.javaClass, backoff + 100)
            }
          }
        }
      }
    }
  }

  // Time left of the maximum delay after the policy's delay, or the fallback delay.
  open fun computeDelay(attempts: Int, retryPolicy: RetryPolicy?): Long {
    if (retryPolicy == null) return fallbackDelay
    val maxBackoff = maxDelay
    val delay = retryPolicy.getDelayMillis()
    return if (retryPolicy.isRetryable() && delay <= maxBackoff) maxBackoff - delay else fallbackDelay
  }

  open val fallbackDelay: Long
    get() = minBackoffMillis

  open fun getAttemptCount(): Int {
    return attemptCounts[inputData.getString(StringDecoder.decode(byteArrayOf(), 43))] ?: 0
  }

  open fun getRetryPolicy(): RetryPolicy? {
    val key = inputData.getString(StringDecoder.decode(byteArrayOf(), 24))
    key?.let {
      return UniqueWorkScheduler.loadRecord(key)
    }
    return null
  }

  open fun recordAttempt(success: Boolean) {
    if (success) {
      val key = inputData.getString(TextDecoder.decode(byteArrayOf(), 247))
      key?.let {
        // Only successful runs raise the count.
        attemptCounts[key] = getAttemptCount() + 1
      }
    }
  }

  open val maxDelay: Long
    get() = maxBackoffMillis
}
