/*
 * Reschedules itself from a persisted TimedResult. getDelayFor waits out the rest of a
 * configurable window while the stored result is true, and otherwise retries after five minutes.
 * launchCount is bumped by each setEnabled call. When execute sees a positive count, it logs out
 * any registered AccountProvider. It then hands SessionManager.sync a flag saying whether the
 * count was positive. All state lives in the companion, and updateConfig is the path that replaces
 * the in-memory TimedResult and also writes it to preferences.
 */
package app.ad.refresh

import app.binding.common.mapper.ObjectRegistry
import app.config.SettingsReader
import app.lazy.worker.BaseTask
import app.lazy.worker.PeriodicWorkScheduler
import app.log.LogPrinter
import app.prefs.api.SharedPrefsFacade
import app.router.api.account.AccountProvider
import app.session.store.SessionManager
import app.signature.LogChannel
import app.text.cipher.StringCipher
import com.d.wa.StringDecoder

class RuntimeConfig : BaseTask() {

    /**
     * The setting is read as seconds and multiplied by 1000. The fallback of 21600 gives 21600000
     * ms, the same as MAX_INTERVAL_MS.
     */
    private fun getWindowMillis(): Long =
        SettingsReader.readLongWithFallback(21600L) * 1000L

    override fun getTag(): String = StringCipher.decode(byteArrayOf(), 252)

    // Waits out the rest of the window while the stored result holds, otherwise retries after the minimum delay.
    override fun getDelayFor(attempt: Int): Long {
        val windowMs = getWindowMillis()
        val elapsedMs = config.elapsedMillis()
        val result = config.getResult()

        LogPrinter.logWarn(
            LogChannel.REFRESH,
            StringDecoder.decrypt2(byteArrayOf(), 232),
            StringDecoder.decrypt2(byteArrayOf(), 15) + result +
                    StringDecoder.decrypt2(byteArrayOf(), 160) + elapsedMs
                    + StringDecoder.decrypt2(byteArrayOf(), 14) + windowMs
        )

        // With a 21600000 ms window, a true result and 20000000 ms elapsed, the delay is 1600000
        // ms. At 22000000 ms elapsed, or with a false result, it is MIN_DELAY_MS, 300000.
        return if (result && elapsedMs <= windowMs) {
            windowMs - elapsedMs
        } else MIN_DELAY_MS
    }

    override fun setEnabled(enabled: Boolean) {
        // The argument is ignored, so enabling and disabling both raise the count.
        launchCount++
    }

    override suspend fun execute(): Boolean {
        LogPrinter.logWarn(
            LogChannel.REFRESH,
            StringCipher.decode(byteArrayOf(), 131),
            StringDecoder.decrypt2(byteArrayOf(), 223) + launchCount
        )

        if (launchCount > 0) {
            var replacedByLinkList = ObjectRegistry
                .navigate<AccountProvider>(StringDecoder.decrypt2(byteArrayOf(), 227)) as AccountProvider?
            if (null != replacedByLinkList) {
                replacedByLinkList.logout()
            }
        }
        // Receives true when setEnabled has run since launchCount was last set to zero through
        // updateLaunchCount.
        return SessionManager.getInstance().sync(launchCount > 0)
    }

    companion object {
        @JvmField
        val TAG = StringCipher.decode(byteArrayOf(), 181)
        @JvmField
        val PREF_NAME = StringDecoder.decrypt2(byteArrayOf(), 211)
        /**
         * If nothing has been stored under the key, a TimedResult built from 0 and true is used.
         */
        private var config = SharedPrefsFacade.getSerializable(
            StringDecoder.decrypt2(byteArrayOf(), 5),
            TimedResult::class.java
        ) ?: TimedResult(0, true)
        private var launchCount = 0
        const val MAX_INTERVAL_MS: Long = 21600000
        private const val MIN_DELAY_MS: Long = 300000
        /**
         * Passes no delay, so the first run uses the scheduler's default timing.
         */
        fun init() {
            PeriodicWorkScheduler.schedule(RuntimeConfig::class.java)
        }

        fun getConfig(): TimedResult = config
        fun getLaunchCount(): Int = launchCount

        fun updateLaunchCount(n: Int) {
            launchCount = n
        }

        fun updateConfig(timedResult: TimedResult) {
            config = timedResult
            SharedPrefsFacade.putSerializable(
                StringDecoder.decrypt2(byteArrayOf(), 142),
                timedResult
            )
        }
    }
}
