package app.session.handler

import app.coroutines.CoroutineLauncher
import app.crypt.StringDecoder
import app.log.LogPrinter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Runs [onDelayElapsed] once after a configurable delay.
 *
 * Scheduling again replaces any pending timer; [cancelScheduled] drops it.
 */
abstract class AdConfig {

    private var job: Job? = null

    /**
     * Cancels any pending timer and, if [timeoutMs] is positive, starts a new one
     * that calls [onDelayElapsed] when it elapses.
     *
     * @param timeoutMs how long to wait, in milliseconds
     */
    fun scheduleAfter(timeoutMs: Long) {
        LogPrinter.findBestEntry(app.ad.config.AdConfig.logTag, StringDecoder.decrypt2(byteArrayOf(), 107), com.d.wa.StringDecoder.decrypt(byteArrayOf(), 7) + timeoutMs)

        // Cancel any existing scheduled task
        job?.cancel()

        if (timeoutMs <= 0) return

        job = CoroutineLauncher.launch {
            delay(timeoutMs)
            LogPrinter.findBestEntry(app.ad.config.AdConfig.logTag, com.d.wa.StringDecoder.decrypt(byteArrayOf(), 167), StringDecoder.decrypt2(byteArrayOf(), 22))
            onDelayElapsed()
        }
    }

    /**
     * Called when a scheduled delay has elapsed.
     */
    abstract fun onDelayElapsed()

    /**
     * Cancels the pending timer, if any.
     */
    fun cancelScheduled() {
        if (job == null) return

        LogPrinter.findBestEntry(app.ad.config.AdConfig.logTag, com.d.wa.StringDecoder.decrypt(byteArrayOf(), 126), com.d.wa.StringDecoder.decrypt(byteArrayOf(), 68))
        job?.cancel()
        job = null
    }

    companion object {
        @JvmField
        val tag = com.d.wa.StringDecoder.decrypt(byteArrayOf(), 31)
    }
}
