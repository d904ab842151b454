package app.assets.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bootstrap.AppSdk
import app.session.store.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** The diagnostics screen's model: refreshes the session config ([loading] meanwhile); once loaded, a config that arrived marks the SDK ready. */
class SettingsViewModel : ViewModel() {
    val loading = MutableLiveData(false)
    private var arrived = false

    suspend fun refreshStatus() {
        loading.value = true
        arrived = withContext(Dispatchers.IO) {
            runCatching { withTimeoutOrNull(5000L) { SessionManager.getInstance().sync(true) } }.getOrNull() == true
        }
        loading.value = false
    }

    fun syncSetting() {
        if (loading.value == false && arrived) AppSdk.sdkReady.value = true
    }
}
