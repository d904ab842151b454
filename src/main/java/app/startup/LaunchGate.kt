/*
 * Waits until the session manager's tertiary LiveData emits or a timeout that depends on the
 * network ends, whichever comes first. startWatching registers both sources against the activity's
 * lifecycle. Either source calls complete, which records the current time in MmkvStore, passes
 * true to the stored callback once and cancels the timeout job.
 */
package app.startup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.lifecycle.startup.AppContextHolder
import app.core2.ValueConsumer
import app.crashreport.LogHelper
import app.kvstore.MmkvStore
import app.packages.NetworkUtils
import app.session.store.SessionManager
import com.d.wa.ifExeE
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crypt.ooooOooo

class LaunchGate private constructor() {
    /** Coroutine job used for timeouts. */
    private var job: Job? = null

    /** Callback invoked when gate completes. */
    private var callback: ValueConsumer<Boolean>? = null

    /**
     * 开始监听数据回调，数据返回或超时后完成
     */
    fun startWatching(activity: FragmentActivity, callback: ValueConsumer<Boolean>) {
        this.callback = callback
        val tertiaryLiveData =
                SessionManager.getInstance().tertiaryLiveData
        tertiaryLiveData.observe(
                activity,
                { apiResponse ->
                    LogHelper.logDebug(ifExeE.ooooOooo(byteArrayOf(), 228), ooooOooo.ooooOooo(byteArrayOf(), 124) + apiResponse.getData())
                    complete(ifExeE.ooooOooo(byteArrayOf(), 76))
                }
        )
        job =
                activity.lifecycleScope.launch {
                    // With no network the delay is 0, so the gate finishes as soon as this
                    // coroutine is dispatched. Otherwise it waits 5000 ms.
                    val timeout = timeoutMillis
                    LogHelper.logDebug(ifExeE.ooooOooo(byteArrayOf(), 207), ooooOooo.ooooOooo(byteArrayOf(), 118) + timeout)
                    delay(timeout)
                    // fromTimeout = true only changes the log line; the callback gets true on
                    // either path.
                    complete(ifExeE.ooooOooo(byteArrayOf(), 155), true)
                }
    }

    /**
     * 获取超时时间，无网络时为 0
     */
    val timeoutMillis: Long
        get() = if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            0
        } else 5000

    /**
     * 完成时回调并取消超时任务
     */
    private fun complete(fromGate: String, fromTimeout: Boolean = false): Boolean {
        LogHelper.logDebug(ifExeE.ooooOooo(byteArrayOf(), 216), ooooOooo.ooooOooo(byteArrayOf(), 134) + fromGate + ooooOooo.ooooOooo(byteArrayOf(), 63) + fromTimeout)
        MmkvStore.getInstance().setDurationValue(System.currentTimeMillis())
        // The callback is cleared after use, so any later completion only rewrites the timestamp.
        // That includes a further emission to the observer, which stays registered.
        if (callback != null) {
            callback!!.accept(true)
            callback = null
        }
        if (job != null) {
            job!!.cancel()
            job = null
        }
        return true
    }

    companion object {
        /** 单例 */
        val instance: LaunchGate by lazy { LaunchGate() }

        private val tag = ooooOooo.ooooOooo(byteArrayOf(), 141)
    }
}
