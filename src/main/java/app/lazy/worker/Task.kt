package app.lazy.worker

/** A unit of background work run by [PeriodicWorkScheduler]. */
interface Task {
    fun isActive(): Boolean
    fun getDefaultPriority(flag: Boolean): Int
    fun setEnabled(enabled: Boolean)
    suspend fun execute(): Boolean
    fun getDelayFor(attempt: Int): Long
    fun getTag(): String
}
