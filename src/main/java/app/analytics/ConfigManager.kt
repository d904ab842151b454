package app.analytics

/** Switches read from the app's bundled settings ([app.settings2.ConfigManager]). */
object ConfigManager {
    fun getBoolean(key: String, defValue: Boolean): Boolean =
        app.settings2.ConfigManager.getConfig().readKey(key).toBooleanStrictOrNull() ?: defValue
}
