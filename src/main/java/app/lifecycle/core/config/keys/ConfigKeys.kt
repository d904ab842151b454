package app.lifecycle.core.config.keys

/** Store keys of the metrics switches (BaseAdLoader), and why a routed fragment is refused under them. */
object ConfigKeys {
    @JvmStatic
    fun primaryKey() = "metrics_primary"

    @JvmStatic
    fun secondaryKey() = "metrics_secondary"

    @JvmStatic
    fun tertiaryKey() = "metrics_tertiary"

    @JvmStatic
    fun errorMessage() = "fragment unavailable"

    @JvmStatic
    fun notSupportedMessage() = "not supported on this device"

    @JvmStatic
    fun inactiveMessage() = "inactive"

    @JvmStatic
    fun disabledMessage() = "disabled"
}
