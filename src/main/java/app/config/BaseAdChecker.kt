package app.config

/** Ad keys with their labels; [refresh] gives each key a value in the cache. */
abstract class BaseAdChecker {
    private val cache = LinkedHashMap<String, String>()

    open fun getLabelMap(): Map<String, String> = emptyMap()

    fun getKeys(): List<String> = getLabelMap().keys.toList()

    fun getCache(): MutableMap<String, String> = cache

    fun getCachedValue(key: String): String? = cache[key]

    abstract fun refresh()
}
