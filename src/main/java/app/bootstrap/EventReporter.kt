package app.bootstrap

/** SDK lifecycle events for the analytics dispatcher. */
object EventReporter {
    @JvmStatic
    fun track(event: String, params: Map<String, Any>) = AnalyticsTracker.logEvent(event, params)

    @JvmStatic
    fun report(event: String) = AnalyticsTracker.logEvent(event, emptyMap())
}
