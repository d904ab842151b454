/*
 * Copies remote config values into the given PermissionConfig and logs analytics events about
 * them, then suspends until mLiveData emits. The requestConfig callback mutates the config and
 * ends by posting a success that wraps that same object. An exception thrown while requesting is
 * posted as an error instead.
 */
package app.config.load

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.bootstrap.AnalyticsTracker
import app.bootstrap.AppSdk
import app.config.PermissionConfig
import app.crypt.StringDecoder as CryptStringDecoder
import app.net.model.ApiResponse
import app.remote.config.RemoteConfig
import com.d.wa.StringDecoder
import kotlinx.coroutines.flow.first

/**
 * Fills [config] from the remote config values and returns the first result posted to [mLiveData].
 */
suspend fun configLoadTask(
    config: PermissionConfig,
    mLiveData: MutableLiveData<ApiResponse<PermissionConfig>>
):ApiResponse<PermissionConfig> {
    try {
        // Every field below is set only inside this callback, not directly by configLoadTask.
        RemoteConfig.getInstance().requestConfig {
            val configValue: String =
                RemoteConfig.getInstance().getConfigValue(StringDecoder.decode(byteArrayOf(), 87))
            if (configValue.isNotEmpty()) {
                // A match only adds an analytics event, and flagA is still set below for any
                // non-empty value.
                if (configValue == StringDecoder.decode(byteArrayOf(), 136)) {
                    val paramsMap = mapOf(
                        CryptStringDecoder.decode(byteArrayOf(), 13) to
                            AppSdk.getSdkConfig().getAppName(),
                        CryptStringDecoder.decode(byteArrayOf(), 104) to
                            StringDecoder.decode(byteArrayOf(), 159)
                    )
                    AnalyticsTracker.logEvent(
                        CryptStringDecoder.decode(byteArrayOf(), 106),
                        paramsMap
                    )
                }
                config.flagA = configValue
            }
            // A missing or non-numeric value counts as 1.
            val isShowPrivacy: String =
                RemoteConfig.getInstance().getConfigValue(CryptStringDecoder.decode(byteArrayOf(), 40))
            // For example, "0" or "-2" selects the second value, while "5" or an empty string
            // selects the first.
            if ((isShowPrivacy.toIntOrNull() ?: 1) > 0) {
                config.showPrivacy = CryptStringDecoder.decode(byteArrayOf(), 197)
            } else {
                config.showPrivacy = StringDecoder.decode(byteArrayOf(), 65)
            }

            val ggfl: String =
                RemoteConfig.getInstance().getString(StringDecoder.decode(byteArrayOf(), 146))
            if (ggfl.isNotEmpty()) {
                config.showWallpaper = ggfl
            }


            val ggflRq: String =
                RemoteConfig.getInstance().getString(CryptStringDecoder.decode(byteArrayOf(), 40))
            if (ggflRq.isNotEmpty()) {
                config.showPermission = ggflRq
            }


            val ggflStr: String =
                RemoteConfig.getInstance().getString(CryptStringDecoder.decode(byteArrayOf(), 113))
            if (ggflStr.isNotEmpty()) {
                config.showWidget = ggflStr
            }


            val nqdtSetting: String =
                RemoteConfig.getInstance().getString(CryptStringDecoder.decode(byteArrayOf(), 150))
            if (nqdtSetting.isNotEmpty()) {
                config.nqdtSetting = nqdtSetting
            }


            // The event is logged even when nqdtSetting is empty, and then it carries an empty
            // value.
            val paramsMap = mapOf(CryptStringDecoder.decode(byteArrayOf(), 55) to nqdtSetting)
            AnalyticsTracker.logEvent(
                StringDecoder.decode(byteArrayOf(), 113),
                paramsMap
            )
            // postValue hands the value to the main thread asynchronously, so the collector below
            // sees it only after that dispatch.
            mLiveData.postValue(ApiResponse.success(config))
        }
    } catch (e: Exception) {
        mLiveData.postValue(
            ApiResponse.error(
                message = e.message.toString()
            )
        )
    }
    // asFlow emits the LiveData's current value first if one is set, so a value held before this
    // call is returned without waiting for the callback.
    return mLiveData.asFlow().first()
}
