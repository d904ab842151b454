package app.clock

/** Keeps the server-time calibration ([ServerTimeSyncer]) fresh. */
class TimeTracker private constructor() {
    private val syncer = ServerTimeSyncer()

    /** Fetches the server time again and stores the record; answers the server time, or 0 when no server answered. */
    suspend fun refreshDelta(): Long = syncer.syncTime()

    companion object {
        private val shared by lazy { TimeTracker() }

        @JvmStatic
        fun getInstance(): TimeTracker = shared
    }
}
