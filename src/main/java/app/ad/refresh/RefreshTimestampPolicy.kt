/*
 * Runs a task that stops and then resets the analytics RequestController and records the time of
 * the run. The wait before the next run depends on the current client config response: one hour
 * when it is in the none state, five minutes otherwise.
 */
package app.ad.refresh

import app.analytics.ClientConfig
import app.analytics.RequestController
import app.core2.ItemState
import app.lazy.worker.BaseTask
import app.log.Logger2
import app.media.request.model.TagSet
import app.prefs.api.SharedPrefsFacade
import app.text.TextDecoder
import com.d.wa.StringDecoder

class RefreshTimestampPolicy : BaseTask() {

    companion object {
        private const val shortDelayMillis: Long = 300000L
        private const val longDelayMillis: Long =  3600000L

        @JvmField
        val LAST_RUN_TAG: String = TextDecoder.decode(byteArrayOf(), 70)

        @JvmField
        val REFRESH_TAG: String = StringDecoder.decode(byteArrayOf(), 101)
    }

    /**
     * Mirrors the timestamp that setLastRunMillis writes to shared preferences.
     */
    private var lastRunMillis: Long = 0

    private fun setLastRunMillis(millis: Long) {
        lastRunMillis = millis
        SharedPrefsFacade.putLong(TextDecoder.decode(byteArrayOf(), 171), millis)
    }

    private fun readLastRunMillis(): Long =
        SharedPrefsFacade.getLong2(StringDecoder.decode(byteArrayOf(), 94), 0L)

    override fun getTag(): String =
        StringDecoder.decode(byteArrayOf(), 105)

    override fun getDelayFor(attempt: Int): Long {
        val raw = ClientConfig.getInstance().responseLiveData.value
        // The cast checks only ItemState, not its type argument. A value of another type throws
        // ClassCastException here.
        val state: ItemState<TagSet>? = raw as ItemState<TagSet>?
        val isNonePresent = state != null && state.isNone()
        return if (isNonePresent) longDelayMillis else shortDelayMillis
    }

    override suspend fun execute(): Boolean {
        val controller = RequestController
        // Stop comes before reset, and the timestamp is recorded only after both return. The run
        // reports true in every case.
        controller.getInstance().stop()
        controller.getInstance().reset()
        Logger2.log(StringDecoder.decode(byteArrayOf(), 143), TextDecoder.decode(byteArrayOf(), 169))
        val now = System.currentTimeMillis()
        setLastRunMillis(now)
        return true
    }
}
