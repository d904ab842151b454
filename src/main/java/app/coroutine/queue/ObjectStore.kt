package app.coroutine.queue

import java.util.concurrent.ConcurrentHashMap

/** A process-wide store of objects handed from one screen to the next by key. */
class ObjectStore private constructor() {
    private val entries = ConcurrentHashMap<Any, Any>()

    fun put(key: Any, value: Any) {
        entries[key] = value
    }

    fun pop(key: Any): Any? = entries.remove(key)

    companion object {
        private val INSTANCE = ObjectStore()

        @JvmStatic
        fun getLazyInstance(): ObjectStore = INSTANCE
    }
}
