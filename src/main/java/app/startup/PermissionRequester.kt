/*
 * Runs the startup steps of an agreement dialog and a notification-permission request, and each
 * step ends by handing a Boolean to a ValueConsumer. requestConsent goes straight to the callback
 * when the counter is positive or the privacy check fails. Otherwise it shows AgreementDialog, and
 * ResultOkCallback either finishes or moves on to requestPermission. requestPermission finishes
 * through FlagCallback, which reports an event and sets a stored flag before forwarding the grant
 * result.
 */
package app.startup

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.agreement.AgreementDialog
import app.analytics.RequestController
import app.bootstrap.AnalyticsTracker
import app.cache.store.KvStore
import app.core2.ItemState
import app.core2.ValueConsumer
import app.crashreport.TraceLog
import app.feed.cards.model.StateEvent
import app.kvstore.MmkvStore
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.media.request.model.TagSet
import com.d.wa.ifExeE
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import root.detect.RootDetector
import app.crypt.ooooOooo

object PermissionRequester {

    /** 超时处理 */
    private class WaitWithTimeout(
            private val callback: ValueConsumer<Boolean>,
            private val timeout: Long
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // The inner coroutine is never resumed, so this only waits. withTimeout throws after
            // timeout ms and runCatching keeps the exception, so the log normally shows isSuccess
            // false and 0. The callback gets true whether the wait timed out or the scope was
            // cancelled.
            val result = runCatching {
                withTimeout(timeout) {
                    suspendCancellableCoroutine<Int> { }
                }
            }
            PermissionRequester.logger.log("${ifExeE.ooooOooo(byteArrayOf(), 216)}${result.isSuccess}${ooooOooo.ooooOooo(byteArrayOf(), 217)}${result.getOrElse { 0 }}]")
            callback.accept(true)
        }
    }

    /** 上报事件并写入标记后回调 */
    private class FlagCallback(private val callback: ValueConsumer<Boolean>) : (Boolean?) -> Unit {
        override fun invoke(p1: Boolean?) {
            AnalyticsTracker.logEvent(
                    ifExeE.ooooOooo(byteArrayOf(), 229),
                    mapOf(ifExeE.ooooOooo(byteArrayOf(), 118) to ooooOooo.ooooOooo(byteArrayOf(), 12))
            )
            KvStore.putBoolean(ooooOooo.ooooOooo(byteArrayOf(), 238), true)
            // Forwards the grant result unchanged, so a denial reaches the callback as false.
            callback.accept(p1)
        }
    }

    /** 结果为 RESULT_OK 时直接回调，否则重新发起请求 */
    private class ResultOkCallback(
            private val callback: ValueConsumer<Boolean>,
            private val activity: FragmentActivity
    ) : (Int?) -> Unit {
        override fun invoke(p1: Int?) {
            // RESULT_OK finishes at once. Any other result, null included, goes on to the
            // notification-permission request.
            if (p1 != null && p1 == Activity.RESULT_OK) {
                callback.accept(true)
            } else {
                PermissionRequester.requestPermission(activity, callback)
            }
        }
    }

    /** 需要时发起带超时的请求，AtomicBoolean 保证只回调一次 */
    private class ConsentCheck(
            private val timeout: Long,
            private val callback: ValueConsumer<Boolean>,
            private val absorbed: AtomicBoolean
    ) : (ItemState<TagSet>) -> Boolean {
        override fun invoke(p1: ItemState<TagSet>): Boolean {
            // Only the none state queues a request; a present value finishes at once with true.
            // The method returns true in both cases.
            if (p1.isNone()) {
                AnalyticsTracker.logEvent(
                        ifExeE.ooooOooo(byteArrayOf(), 176),
                        mapOf(ooooOooo.ooooOooo(byteArrayOf(), 159) to ooooOooo.ooooOooo(byteArrayOf(), 104))
                )

                RequestController.getInstance().enqueueWithTimeout(
                        ooooOooo.ooooOooo(byteArrayOf(), 76),
                        timeout,
                        {
                            handleResult(callback, absorbed, it)
                        }
                )
            } else {
                callback.accept(true)
            }
            return true
        }

        companion object {
            private fun handleResult(
                    callback: ValueConsumer<Boolean>,
                    absorbed: AtomicBoolean,
                    result: StateEvent<LoadRequest>
            ) {
                PermissionRequester.logger.log(ifExeE.ooooOooo(byteArrayOf(), 254) + result)
                when (result.state) {
                    AdLoadState.LOADED,
                    AdLoadState.FAILED -> {
                        // LOADED and FAILED both finish the step, and compareAndSet lets only the
                        // first one through, so repeated events never call back twice. Other
                        // states are ignored.
                        if (absorbed.compareAndSet(false, true)) {
                            callback.accept(true)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    val logger = TraceLog.Logger()

    /** 首次使用前（未记录同意时间且配置要求时）弹出协议对话框，结果交给 ResultOkCallback */
    fun requestConsent(activity: FragmentActivity, callback: ValueConsumer<Boolean>) {
        if (MmkvStore.getInstance().getCounter() > 0 || !RootDetector.checkPrivacy()) {
            callback.accept(true)
            return
        }
        AgreementDialog.create().show2(activity.supportFragmentManager, AgreementDialog::class.java.name)
                .subscribe { ResultOkCallback(callback, activity).invoke(it) }
    }

    fun requestPermission(
            activity: FragmentActivity,
            callback: ValueConsumer<Boolean>
    ) {
        // Before API 33, posting notifications needs no runtime permission, and an existing grant
        // needs no prompt. Both cases report true directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            callback.accept(true)
            return
        }
        // lateinit lets the result lambda reach its own launcher. Registering on
        // activityResultRegistry directly binds the launcher to no lifecycle, so it can be created
        // after onCreate. It must then be unregistered by hand, which is done first in the result
        // lambda.
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register(Manifest.permission.POST_NOTIFICATIONS, ActivityResultContracts.RequestPermission()) {
            launcher.unregister()
            FlagCallback(callback).invoke(it)
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
