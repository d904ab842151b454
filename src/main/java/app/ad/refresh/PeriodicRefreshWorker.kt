/*
 * Runs every five minutes while ClientConfig's response LiveData holds no value, which is the
 * condition both isActive and execute test. When that value is null and the app-state delegate's
 * enabled flag is true, execute switches to the main dispatcher and schedules RuntimeConfig to run
 * one second later. On every path that completes, execute returns true.
 */
package app.ad.refresh

import app.analytics.ClientConfig
import app.core.AppStateManager
import app.lazy.worker.BaseTask
import app.lazy.worker.PeriodicWorkScheduler
import app.log.LogPrinter
import app.signature.LogChannel
import app.text.cipher.StringCipher
import com.d.wa.StringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PeriodicRefreshWorker : BaseTask() {

    private fun hasNoActiveSession(): Boolean {
        val replacedByLinkList = ClientConfig.getInstance().responseLiveData.value
        return replacedByLinkList == null
    }

    override fun getTag(): String = StringDecoder.decrypt2(byteArrayOf(), 6)

    /**
     * The attempt number is ignored, so retries never back off: each delay is repeatIntervalMs,
     * 300000 ms.
     */
    override fun getDelayFor(attempt: Int): Long = repeatIntervalMs

    override fun isActive(): Boolean = hasNoActiveSession()

    override suspend fun execute(): Boolean {
        if (hasNoActiveSession()) {
            LogPrinter.logWarn(
                LogChannel.REFRESH,
                StringCipher.decode(byteArrayOf(), 221),
                StringDecoder.decrypt2(byteArrayOf(), 76)
            )

            // A null enabled value counts as false, so nothing is scheduled until the flag has
            // been set.
            val sessionActive = AppStateManager.getDelegate().getEnabledLiveData().value ?: false
            if (sessionActive) {
                // Scheduling has to happen on the main thread.
                withContext(Dispatchers.Main) {
                    PeriodicWorkScheduler.schedule(
                        RuntimeConfig::class.java,
                        TimeUnit.SECONDS.toMillis(1)
                    )
                }
            }
        }
        return true
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decrypt2(byteArrayOf(), 38)
        private var repeatIntervalMs = TimeUnit.MINUTES.toMillis(5)
    }
}
