package app.packages

import android.os.SystemClock

/** One value that is forgotten [lifetimeMs] after it was put. */
class TimedCache<T>(private val lifetimeMs: Long) {
    private var value: T? = null
    private var putAt = 0L

    fun get(): T? = value?.takeIf { SystemClock.elapsedRealtime() - putAt < lifetimeMs }

    fun put(newValue: T) {
        value = newValue
        putAt = SystemClock.elapsedRealtime()
    }
}
