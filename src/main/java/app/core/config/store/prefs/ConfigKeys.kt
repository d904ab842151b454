package app.core.config.store.prefs

/** Keys of the app's config registry read by the base screens. */
object ConfigKeys {
    /** Whether text follows the system font scale (absent: it does). */
    @JvmStatic
    fun fontScaleKey() = "font_scale_enabled"
}
