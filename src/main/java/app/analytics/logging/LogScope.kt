package app.analytics.logging

/** The channel an ad log line is grouped under. */
enum class LogScope {
    AD, TASK,
}
