package app.data.core.settings.keys

/** Store keys of the counters the config report shows next to their limits. */
object ConfigKeys {
    fun valueCountKey() = "report_value_count"

    fun detailCountKey() = "report_detail_count"

    fun fullDetailCountKey() = "report_full_detail_count"

    fun nestedCountKey() = "report_nested_count"

    fun nestedTotalKey() = "report_nested_total"

    fun simpleCountKey() = "report_simple_count"
}
