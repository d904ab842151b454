package app.session.store

import androidx.lifecycle.MutableLiveData
import app.config.PermissionConfig
import app.config.load.configLoadTask
import app.net.model.ApiResponse

/** Holds the session config (consent, wallpaper, widget and permission switches) as it arrives. */
class SessionManager private constructor() {
    val tertiaryLiveData = MutableLiveData<ApiResponse<PermissionConfig>>()

    fun getTertiaryItem(): PermissionConfig? = tertiaryLiveData.value?.getData()

    fun init() {
    }

    /** Fetches the session config from the remote config ([configLoadTask]) and posts it; true when it arrived. */
    suspend fun sync(force: Boolean): Boolean =
        configLoadTask(getTertiaryItem()?.copyConfig() ?: PermissionConfig(), tertiaryLiveData).isSuccess()

    companion object {
        private val holder: SessionManager by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = holder
    }
}
