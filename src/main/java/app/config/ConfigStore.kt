package app.config

import app.config.load.cachedResultReader
import app.lifecycle.startup.AppContextHolder
import app.util.AssetLoader
import org.json.JSONObject

/** The settings [SettingsReader] reads: the key/value pairs bundled with the app (assets/config.json); and the cached app config. */
object ConfigStore {
    private val values: Map<String, String> by lazy {
        val json = JSONObject(AssetLoader.readConfigText(AppContextHolder.getContext(), "config.json").ifEmpty { "{}" })
        json.keys().asSequence().associateWith { json.optString(it) }
    }

    val instance get() = this

    fun getString(key: String): String? = values[key]

    @JvmStatic
    fun getEntries(): Map<String, String>? = values

    /** The app config of the last config request, as cached; none while the cache can't be read. */
    @JvmStatic
    fun loadReader(): AppConfig? = runCatching { cachedResultReader() }.getOrNull()?.getData()

    @JvmStatic
    fun resolveEntry(): AppConfig? = loadReader()
}
