/*
 * Schedules a periodic session sync as a BaseTask. The wait before each run comes from a shared
 * TimedResult, loaded from shared preferences once and replaced through updateConfig, checked
 * against a configurable max age. Calls to setEnabled are counted, and execute forces the sync
 * once any such call has happened.
 */
package app.ad.refresh

import app.signature.LogChannel
import app.config.SettingsReader
import app.intercept.facade.InterceptorFacade
import app.lazy.worker.BaseTask
import app.log.LogPrinter
import app.prefs.api.SharedPrefsFacade
import app.session.store.SessionManager
import app.text.TextDecoder
import com.d.wa.StringDecoder

class AdRefreshPolicy : BaseTask() {

    /**
     * The setting is multiplied by 1000, so the default 21600 gives 21,600,000 ms, the same as
     * MAX_AGE_MILLIS.
     */
    private fun maxAgeMillis(): Long =
        SettingsReader.readLongSetting(21600L) * 1000L

    companion object {
        /**
         * Falls back to TimedResult(0L, true) when nothing is stored, and is shared by every
         * instance.
         */
        private var policy: TimedResult =
            SharedPrefsFacade.getSerializable(StringDecoder.decode(byteArrayOf(), 107), TimedResult::class.java) ?: TimedResult(0L, true)
        private var callCount = 0
        const val DEFAULT_DELAY_MILLIS = 300000L

        @JvmField
        val KEY_A: String = StringDecoder.decode(byteArrayOf(), 16)

        @JvmField
        val KEY_B: String = StringDecoder.decode(byteArrayOf(), 54)

        const val MAX_AGE_MILLIS = 21600000L

        /**
         * Replaces the in-memory value that getDelayFor reads and also writes it to shared
         * preferences.
         */
        fun updateConfig(config: TimedResult) {
            policy = config
            SharedPrefsFacade.putSerializable(StringDecoder.decode(byteArrayOf(), 203), config)
        }

        fun getConfig(): TimedResult = policy
    }

    override fun getTag(): String =
        TextDecoder.decode(byteArrayOf(), 226)

    /**
     * Example: a true result with 1 h elapsed and a 6 h max age waits 5 h. A false result or an
     * age past the max waits 5 min. attempt is unused.
     */
    override fun getDelayFor(attempt: Int): Long {
        val maxMs = maxAgeMillis()
        val elapsed = policy.elapsedMillis()
        val result = policy.getResult()
        LogPrinter.log(LogChannel.TASK, StringDecoder.decode(byteArrayOf(), 79), StringDecoder.decode(byteArrayOf(), 218) + result + TextDecoder.decode(byteArrayOf(), 15) + elapsed + StringDecoder.decode(byteArrayOf(), 92) + maxMs)
        // While the stored result is still valid, wait out the rest of the max age
        return if (result && elapsed <= maxMs) {
            maxMs - elapsed
        } else {
            DEFAULT_DELAY_MILLIS
        }
    }

    /**
     * The flag is ignored. Every call raises callCount, which execute treats as a force signal.
     */
    override fun setEnabled(enabledFlag: Boolean) {
        callCount++
    }

    override fun isActive(): Boolean {
        val facade = InterceptorFacade.instance
        return facade.getDelegate() != null && !facade.intercept()
    }

    override suspend fun execute(): Boolean {
        LogPrinter.log(LogChannel.TASK, TextDecoder.decode(byteArrayOf(), 100), TextDecoder.decode(byteArrayOf(), 58) + callCount)
        // callCount is never reset here, so every later run is also forced.
        val isForced = callCount > 0
        return SessionManager.getInstance().sync(isForced)
    }
}
