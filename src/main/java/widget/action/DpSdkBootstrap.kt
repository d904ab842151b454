package widget.action

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig

/** Starts the news content SDK once with the app's resolved config; [initResult] tells whether it started. */
object DpSdkBootstrap {
    val initResult = MutableLiveData<Boolean>()

    val instance: DpSdkBootstrap
        get() = this

    /** The content SDK's search page for [keyword]; null while the SDK has not started. */
    fun buildVersionTag(keyword: String): String? =
        if (DPSdk.isStartSuccess() && keyword.isNotBlank()) DPSdk.getSearchUrl(keyword) else null

    fun initSdk(context: Context, config: String?) {
        if (initResult.value == true) return
        DPSdk.init(context.applicationContext, config ?: "", DPSdkConfig.Builder().debug(false).build())
        DPSdk.start { isSuccess, _ -> initResult.postValue(isSuccess) }
    }
}
