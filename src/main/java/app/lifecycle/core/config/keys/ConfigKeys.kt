package app.lifecycle.core.config.keys

/** Store keys of the metrics switches (BaseAdLoader). */
object ConfigKeys {
    @JvmStatic
    fun primaryKey() = "metrics_primary"

    @JvmStatic
    fun secondaryKey() = "metrics_secondary"

    @JvmStatic
    fun tertiaryKey() = "metrics_tertiary"
}
