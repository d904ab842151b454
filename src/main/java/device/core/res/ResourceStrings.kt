package device.core.res

import ads.sdk.internal.launch.SdkManager

/** Reads an app string resource through the application context. */
object ResourceStrings {
    fun getString(id: Int): String = SdkManager.getInstance().getContext()?.getString(id) ?: ""
}
