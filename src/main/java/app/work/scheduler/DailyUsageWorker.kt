/*
 * Counts days of use by keeping a counter in CacheStore under dateKey, raised at most once per
 * daily window and reported to AnalyticsTracker each time it is written. startWork runs its work
 * in a coroutine on the IO dispatcher. It reads the stored entry and its last update time, then
 * compares the current time with 01:00:01 on the day after that update. After it reports success,
 * it works out the delay until 01:00:01 tomorrow and passes that delay in seconds to scheduleWork,
 * so each run schedules the next one.
 */
package app.work.scheduler

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.bootstrap.AnalyticsTracker
import app.common.core.config.keys.ConfigKeys
import app.cache.store.CacheStore
import app.common.core.main.logging.api.LogFactory
import app.crypt.core.main.strings.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.strings.codec.TextDecoder
import app.work.core.sdk.scheduler.AdConfig as DelayedWorkScheduler
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DailyUsageWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    companion object {
        /**
         * These keys are read once, when the companion object is first initialised, and storageKey
         * also names the logger.
         */
        val storageKey: String = ConfigKeys.dailyStorageKey()

        val dateKey: String = ConfigKeys.dailyDateKey()

        private val logger
            get() = LogFactory.getLogger(storageKey)

        fun uniqueWorkName(): String = DailyUsageWorker::class.java.name
    }

    override fun startWork(): ListenableFuture<Result> {
        // CallbackToFutureAdapter uses the lambda's return value, storageKey, only as a debug
        // label; the future completes later, when completer.set runs inside the coroutine.
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                logger.info(StringDecoder.decrypt(byteArrayOf(), 75))
                val todayCallback = CacheStore.getEntry(dateKey)
                val now = Calendar.getInstance()
                // A missing entry or a stored count of zero falls to the else branch, which
                // restarts the counter at 1.
                if (todayCallback != null && todayCallback.intValue != 0) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = todayCallback.updatedAt
                    // 01:00:01 on the day after the last update
                    val dailyReset = Calendar.getInstance()
                    dailyReset.timeInMillis = todayCallback.updatedAt
                    dailyReset.add(Calendar.DATE, 1)
                    dailyReset[Calendar.HOUR_OF_DAY] = 1
                    dailyReset[Calendar.MINUTE] = 0
                    dailyReset[Calendar.SECOND] = 1
                    dailyReset[Calendar.MILLISECOND] = 0

                    logger.debug(
                        DelayedWorkScheduler.formatTimestamp(calendar) + TextDecoder.decode(
                                byteArrayOf(),
                                248
                            ) + DelayedWorkScheduler.formatTimestamp(dailyReset) +
                                StringDecoder.decrypt(byteArrayOf(), 165) + DelayedWorkScheduler.formatTimestamp(now)
                    )
                    // For example, a last update on 10 March at 23:30 gives a reset time of 11
                    // March 01:00:01. A run at 00:30 that day only logs a warning, while a run at
                    // 02:00 raises the count, say from 3 to 4.
                    if (now.after(dailyReset)) {
                        val currentCount = todayCallback.intValue
                        logger.info(TextDecoder.decode(byteArrayOf(), 88) +
                                currentCount + StringDecoder.decrypt(byteArrayOf(), 118) + (currentCount + 1) + ")")
                        AnalyticsTracker.trackScreen(StringDecoder.decrypt(byteArrayOf(), 103))
                        CacheStore.putInt(dateKey, currentCount + 1)
                    } else {
                        logger.warn(StringDecoder.decrypt(byteArrayOf(), 43) + (todayCallback.intValue) + ")")
                    }
                } else {
                    logger.info(StringDecoder.decrypt(byteArrayOf(), 208) + todayCallback?.intValue + ')')
                    AnalyticsTracker.trackScreen(TextDecoder.decode(byteArrayOf(), 87))
                    CacheStore.putInt(dateKey, 1)
                }
                // Success is reported before the next run is scheduled, but the scheduling below
                // still runs in this same coroutine.
                completer.set(Result.success())

                // For next day work request
                val dailyTarget = Calendar.getInstance()
                // The milliseconds are not set here, so they keep the value they had when
                // getInstance was called. A run at 14:00 gives a target of 01:00:01 tomorrow,
                // about 11 hours away.
                dailyTarget[now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DATE], 1, 0] = 1
                dailyTarget.add(Calendar.DATE, 1)
                val nextDelay =
                    dailyTarget.timeInMillis - System.currentTimeMillis()
                logger.info(TextDecoder.decode(byteArrayOf(), 24) + DelayedWorkScheduler.formatTimestamp(dailyTarget) +
                        StringDecoder.decrypt(byteArrayOf(), 255) + DelayedWorkScheduler.formatDuration(nextDelay) + ")")
                // Integer division turns the delay into whole seconds and drops any remainder.
                DelayedWorkScheduler.scheduleWork(nextDelay / 1000)
            }
            storageKey
        }
    }
}
