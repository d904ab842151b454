/*
 * Schedules two background workers as uniquely named one-time WorkManager requests and provides
 * small time-formatting helpers. Both scheduling methods build their requests through
 * configureRequest and return early while the disabled flag is set, which refreshDisabled computes
 * from the current process name. scheduleIfNotRunning first checks the existing work
 * asynchronously before enqueueing, while scheduleWork enqueues immediately.
 */
package app.work.core.sdk.scheduler

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.crypt.core.text.strings.StringDecoder
import app.packages.AdConfigManager as ProcessInfo
import app.lifecycle.startup.AppContextHolder
import app.core.exec.SchedulerExecutor
import app.bootstrap.AppSdk
import app.ad.refresh.TaskWorker as AdWorker
import app.work.scheduler.DailyUsageWorker
import com.d.wa.StringCodec
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

object AdConfig {
    /**
     * Resolved again on every access rather than cached in this object.
     */
    private val context: Context get() = AppContextHolder.lazyInstance

    const val ONE_HOUR_SECONDS = 3600L
    const val BACKOFF_SECONDS = 15L

    // Set by refreshDisabled(); when true no work is scheduled from this process.
    private var disabled = false

    @JvmStatic
    fun formatTimestamp(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, hence the +1; fields are not zero-padded, so 5 March
        // 09:07:03 gives "2000-3-5 9:7:3" for year 2000.
        return "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]} ${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]}:${calendar[Calendar.SECOND]}"
    }

    private fun configureRequest(
        builder: OneTimeWorkRequest.Builder,
        delaySeconds: Long
    ): OneTimeWorkRequest.Builder {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Failed runs retry with linear backoff in 15-second steps.
        var reqBuilder = builder
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                BACKOFF_SECONDS,
                TimeUnit.SECONDS
            )

        // A zero or negative delay sets no initial delay, so the work may start as soon as its
        // constraints are met.
        if (delaySeconds > 0L) {
            reqBuilder = reqBuilder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        return reqBuilder
    }

    @JvmStatic
    fun secondsUntil(@IntRange(from = 0, to = 60) targetSecond: Int): Int {
        val current = Calendar.getInstance().get(Calendar.SECOND)
        // Absolute distance within the minute, e.g. target 30 at second 45 gives 15.
        val diff = Math.abs(targetSecond - current)
        // When the current second equals the target, the target itself is returned, so target 0 at
        // second 0 gives 0.
        return if (diff > 0) diff else targetSecond
    }

    @JvmStatic
    fun formatDuration(durationMs: Long): String {
        val totalSec = durationMs / 1000
        val minutes = totalSec / 60
        val hours = minutes / 60
        // Remainders are taken per unit, e.g. 3725000 ms gives totalSec 3725, minutes 62, hours 1,
        // and "1:2:5".
        return "$hours:${minutes - hours * 60}:${totalSec - minutes * 60}"
    }

    // Enqueues AdWorker unless an unfinished run of it is already queued.
    fun scheduleIfNotRunning(delaySeconds: Long) {
        if (disabled) return

        val manager = WorkManager.getInstance(context)
        val future = manager.getWorkInfosForUniqueWork(AdWorker.uniqueWorkName())
        future.addListener(
            {
                val current = try {
                    // The listener runs after the future completes; any failure in get is treated
                    // as no existing work.
                    val result = future.get()
                    result?.firstOrNull()
                } catch (_: Throwable) {
                    null
                }
                // Only the first WorkInfo for the unique name is checked; queued or running work
                // stops this call.
                if (current != null && !current.state.isFinished) {
                    AppSdk.logger().warn(AdWorker.uniqueWorkName() + StringDecoder.decode(byteArrayOf(), 130))
                    return@addListener
                }

                val request = configureRequest(
                    OneTimeWorkRequest.Builder(AdWorker::class.java),
                    delaySeconds
                )
                    .setConstraints(Constraints.NONE)
                    .build()
                manager.enqueueUniqueWork(
                    AdWorker.uniqueWorkName(),
                    ExistingWorkPolicy.REPLACE,
                    request
                )
                AppSdk.logger().info(StringCodec.decode(byteArrayOf(), 213) + delaySeconds + StringDecoder.decode(byteArrayOf(), 93))
            },
            SchedulerExecutor(Schedulers.io())
        )
    }

    fun scheduleWork(delaySeconds: Long) {
        if (disabled) return

        val manager = WorkManager.getInstance(context)
        val request = configureRequest(
            OneTimeWorkRequest.Builder(DailyUsageWorker::class.java),
            delaySeconds
        ).build()
        // REPLACE cancels any pending DailyUsageWorker run and queues this one in its place.
        manager.enqueueUniqueWork(
            DailyUsageWorker.uniqueWorkName(),
            ExistingWorkPolicy.REPLACE,
            request
        )
        AppSdk.logger().info(StringCodec.decode(byteArrayOf(), 239) + delaySeconds + StringDecoder.decode(byteArrayOf(), 76))
    }

    fun refreshDisabled() {
        val name = ProcessInfo.getCurrentProcessName()
        // Scheduling calls made before this runs see the default value, false.
        disabled = ProcessInfo.isOtherProcess(context, name)
    }
}
