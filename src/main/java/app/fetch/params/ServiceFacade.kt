package app.fetch.params

/** Whether the app's background services run: paused until the user has agreed to the terms. */
object ServiceFacade {
    private var running = false

    @JvmStatic
    fun resume() {
        running = true
    }

    @JvmStatic
    fun isRunning(): Boolean = running
}
