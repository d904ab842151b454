/*
 * A repeating background task that refreshes the home-screen widget: getDelayFor sizes each wait
 * so the next run lands on a minute boundary, and execute switches to the main thread to call
 * WidgetManager.update.
 */
package app.widget.refresh2

import app.lazy.worker.BaseTask
import app.sdk.log.DefaultLogTag
import app.widget2.WidgetManager
import app.guard.strings.codec.impl.StringCipher
import com.d.wa.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetRefreshTask : BaseTask() {
    override fun getTag(): String = StringCipher.decode(byteArrayOf(), 104)

    // Waits until the start of the next minute.
    override fun getDelayFor(runIdx: Int): Long {
        val currentSec = Calendar.getInstance().get(Calendar.SECOND)
        val sec = currentSec.coerceIn(0, 59)
        // At second 45 this gives 15, so 15000 ms; at second 0 it gives a full 60 seconds rather
        // than zero.
        val delaySeconds = 60 - sec
        DefaultLogTag.log(StringCipher.decode(byteArrayOf(), 250), StringDecoder.decode(byteArrayOf(), 252) + sec + StringCipher.decode(byteArrayOf(), 167) + delaySeconds)
        return delaySeconds * 1000L
    }

    override suspend fun execute(): Boolean {
        DefaultLogTag.log(StringCipher.decode(byteArrayOf(), 22), StringDecoder.decode(byteArrayOf(), 208))
        // Widget views are rebuilt on the main dispatcher, and execute reports success whatever
        // update returns.
        withContext(Dispatchers.Main) {
            WidgetManager.update()
        }
        return true
    }

    companion object {
        @JvmField
        val uniqueName = StringCipher.decode(byteArrayOf(), 60)
    }

}
