package app.remote.config

import app.config.ConfigStore
import com.welsaza.common.ConfigManager

/** The app's remote switches: values of the config bridge ([ConfigManager]), else those bundled with the app. */
class RemoteConfig private constructor() {
    /** Runs [onLoaded] once the bridge has a config; without one the request fails. */
    fun requestConfig(onLoaded: () -> Unit) {
        check(ConfigManager.fetchDefaultConfig().isNotEmpty()) { "no remote config" }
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
