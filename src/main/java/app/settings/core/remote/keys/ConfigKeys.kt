package app.settings.core.remote.keys

/** Keys of the bundled settings the ad tag list reads. */
object ConfigKeys {
    @JvmField
    val instance = this

    fun tagListKey() = "ad_tag_list"
}
