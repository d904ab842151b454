package app.lazy.worker

/** A unit of background work run by [PeriodicWorkScheduler]. */
interface Task {
    fun isActive(): Boolean
    fun getDefaultPriority(flag: Boolean): Int
    fun setActive(active: Boolean)
    suspend fun execute(): Boolean
    fun getDelayByAttempt(attempt: Int): Long
    fun getTag(): String
}
