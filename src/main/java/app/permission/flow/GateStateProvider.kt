/*
 * Builds a FlowConfig whose state flow is fed by a refresh that the trigger manager runs once the
 * activity is resumed. It reads an intent extra, measures the time since the manager's last
 * timestamp, derives a remaining wait from a configurable refresh interval, and logs these
 * figures. It then launches the refresh with that wait. The returned flow is backed by LiveData,
 * so it yields only after the refresh callback posts a value on the main scope.
 */
package app.permission.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.bootstrap.AnalyticsTracker
import app.common.text.codec.strings.StringTableDecoder
import app.init.AppStarter
import app.ads.trigger.events.EventTriggerManager
import com.d.wa.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class GateStateProvider(
    private val activity: FragmentActivity,
    private val manager: EventTriggerManager
) : () -> FlowConfig {
    override fun invoke(): FlowConfig {
        val stateLiveData = MutableLiveData<Boolean>()
        val extra = activity.intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 65)).orEmpty()
        val now = System.currentTimeMillis()
        val delta = now - EventTriggerManager.getLastTimestamp(manager)
        // Refresh interval in seconds, falling back to 10 when the decoded text is not an integer;
        // for example, 10 gives a 10000 ms timeout.
        val refresh = AppStarter.getLazyInstance().decodeText(StringTableDecoder.decode(byteArrayOf(), 141)).toIntOrNull()
            ?: 10
        val timeout = refresh * 1000L
        // Remaining wait time; none once the timeout has passed or an extra was supplied.
        val copy = if (timeout > delta && extra.isEmpty()) {
            // Example: a timeout of 10000 and a delta of 3000 leave 7000 ms to wait.
            timeout - delta
        } else {
            0L
        }
        AnalyticsTracker.logEvent(
            StringDecoder.decode(byteArrayOf(), 120), mapOf(
                StringDecoder.decode(byteArrayOf(), 96) to StringDecoder.decode(
                    byteArrayOf(),
                    216
                ), StringDecoder.decode(byteArrayOf(), 96) to extra,
                StringDecoder.decode(byteArrayOf(), 73) to delta.toString(),
                StringDecoder.decode(byteArrayOf(), 64) to copy.toString()
            )
        )
        activity.lifecycleScope.launchWhenResumed {
            EventTriggerManager.runRefreshAsync(
                manager,
                extra.isNotEmpty(),
                copy,
                activity
            ) { isSuccess: Boolean -> postResult(stateLiveData, isSuccess) }
        }
        return FlowConfig(
            StringDecoder.decode(byteArrayOf(), 184),
            -1,
            true,
            stateLiveData.asFlow()
        )
    }

    private fun postResult(target: MutableLiveData<Boolean>, success: Boolean) {
        MainScope().launch {
            target.value = true
        }
    }
}
