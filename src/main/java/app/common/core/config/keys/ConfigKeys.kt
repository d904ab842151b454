package app.common.core.config.keys

/** Store keys of the daily-use counter (DailyUsageWorker). */
object ConfigKeys {
    @JvmStatic
    fun dailyStorageKey() = "daily_usage"

    @JvmStatic
    fun dailyDateKey() = "daily_usage_days"
}
