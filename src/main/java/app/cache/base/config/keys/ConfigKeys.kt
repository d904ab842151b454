package app.cache.base.config.keys

/** Store keys of the launch rate limiter and the refresh throttle flags. */
object ConfigKeys {
    @JvmField
    val instance = this

    val countKey = "launch_count"
    val timeKey = "launch_time"
    val firstKey = "throttle_first"
    val secondKey = "throttle_second"
}
