package app.remote.config

import app.config.ConfigStore
import com.welsaza.common.ConfigManager

/** The app's remote switches: values of the config bridge ([ConfigManager]), else those bundled with the app. */
class RemoteConfig private constructor() {
    fun requestConfig(onLoaded: () -> Unit) {
        ConfigManager.fetchDefaultConfig()
        onLoaded()
    }

    fun getConfigValue(key: String): String = ConfigManager.getConfigValue(key)

    fun getString(key: String): String = getConfigValue(key).ifEmpty { ConfigStore.getEntries()?.get(key) ?: "" }

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = instance
    }
}
