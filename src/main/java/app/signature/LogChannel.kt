package app.signature

/** The log channels the app's messages are grouped under. */
enum class LogChannel {
    EVENTS,
    REFRESH,
    TASK,
}
