package app.session.store

import androidx.lifecycle.MutableLiveData
import app.config.PermissionConfig
import app.net.model.ApiResponse

/** Holds the session config (consent, wallpaper, widget and permission switches) as it arrives. */
class SessionManager private constructor() {
    val tertiaryLiveData = MutableLiveData<ApiResponse<PermissionConfig>>()

    fun getTertiaryItem(): PermissionConfig? = tertiaryLiveData.value?.getData()

    // The remote config source (app/config/load/ConfigLoadTask) is not in the build yet: nothing to start or fetch.
    fun init() {
    }

    fun sync(force: Boolean): Boolean = false

    companion object {
        private val holder: SessionManager by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = holder
    }
}
