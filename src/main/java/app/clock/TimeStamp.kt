package app.clock

/** A server time ([durationMs]) taken at [wallTime] / [elapsedRealtimeBase]. */
data class TimeStamp(var durationMs: Long = 0L, var wallTime: Long = 0L, var elapsedRealtimeBase: Long = 0L)
