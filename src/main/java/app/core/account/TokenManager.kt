package app.core.account

import app.binding.common.sdk.SdkInfo
import app.bootstrap.AppSdk

/** The SDK's access token (what [SdkInfo.SdkHelper.accessToken] reads from the SDK config). */
class TokenManager private constructor() {
    fun accessToken(): String = SdkInfo.SdkHelper.accessToken(AppSdk.getConfig())

    companion object {
        private val instance = TokenManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
