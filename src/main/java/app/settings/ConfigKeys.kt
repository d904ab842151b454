package app.settings

/** Keys of the bundled settings. */
object ConfigKeys {
    /** The switch [app.config.SettingsReader.readBooleanSetting] reads. */
    @JvmStatic
    fun settingKey() = "setting_enabled"
}
