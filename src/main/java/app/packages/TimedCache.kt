package app.packages

/** Holds one value for [ttlMillis] after it was put; null once it has expired. */
class TimedCache<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var putAt = 0L

    fun get(): T? = if (System.currentTimeMillis() - putAt < ttlMillis) value else null

    fun put(newValue: T) {
        value = newValue
        putAt = System.currentTimeMillis()
    }
}
