/*
 * Builds a FlowConfig whose state flow carries the result of a permission request, which starts
 * once the activity is resumed. The callback's result is posted to LiveData on the main scope, so
 * the returned flow emits only after that post.
 */
package app.permission.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.startup.PermissionRequester
import com.d.wa.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class OnResumeStateProvider(private val activity: FragmentActivity) : () -> FlowConfig {
    override fun invoke(): FlowConfig {
        val stateLiveData = MutableLiveData<Boolean>()
        activity.lifecycleScope.launchWhenResumed {
            PermissionRequester.requestPermission(activity) { isSuccess: Boolean ->
                postResult(
                    stateLiveData,
                    isSuccess
                )
            }
        }
        return FlowConfig(
            StringDecoder.decode(byteArrayOf(), 170),
            -1,
            true,
            stateLiveData.asFlow(),
            true
        )
    }

    private fun postResult(target: MutableLiveData<Boolean>, success: Boolean) {
        // LiveData's value may only be set on the main thread, so launching on MainScope makes the
        // assignment happen there, whatever thread the callback runs on.
        MainScope().launch {
            target.value = success
        }
    }
}
