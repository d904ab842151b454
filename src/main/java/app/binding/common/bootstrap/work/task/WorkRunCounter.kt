package app.binding.common.bootstrap.work.task

import app.cache.store.KvStore

/** How many times the background sync has run, kept across launches. */
object WorkRunCounter {
    private const val KEY = "work_run_count"

    fun getCount(): Long = KvStore.getLong(KEY, 0L)

    fun setCount(count: Long) {
        KvStore.putLong(KEY, count)
    }
}
