package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core2.AppInfo

/** The app's run state: whether start-up found it ready (enabled), and the app info it was started with. */
class AppStateManager private constructor() {
    private val enabledLiveData = MutableLiveData(false)

    var delegate: AppInfo? = null
        private set

    val isEnabled: Boolean
        get() = enabledLiveData.value ?: false

    fun getEnabledLiveData(): LiveData<Boolean> = enabledLiveData

    fun setReady(ready: Boolean) {
        enabledLiveData.value = ready
    }

    fun start(info: AppInfo) {
        delegate = info
    }

    companion object {
        private val manager = AppStateManager()

        @JvmStatic
        fun getInstance(): AppStateManager = manager

        fun getDelegate(): AppStateManager = manager
    }
}
