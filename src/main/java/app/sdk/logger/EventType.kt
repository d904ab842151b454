package app.sdk.logger

/** Sends named app events and level progress to the analytics side. */
interface EventType {
    fun send(eventName: String)

    fun sendEvent(eventName: String, params: MutableMap<String, String>)

    fun reportLevelStarted(level: Int)

    fun reportLevelFinished(level: Int)

    fun reportLevelFailed(level: Int)
}
