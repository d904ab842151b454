/*
 * Keeps a process-wide map guarded by a read-write lock, where get hands a value out and then
 * removes it. obtain creates the single instance on its first call. Construction starts a
 * HandlerThread through the lazy property. ClearTask empties the map under the write lock once
 * owner is set.
 */
package ui.spans.cache

import android.os.Handler
import android.os.HandlerThread
import com.d.wa.StringDecoder
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

 class ThreadCache private constructor() {
    private val map = HashMap<Any, Any>(16)
    private val lock = ReentrantReadWriteLock()
    /**
     * The constructor reads looper, so this thread starts as soon as the instance exists.
     */
    val handlerThread: HandlerThread by lazy {
        val thread = HandlerThread(StringDecoder.decode(ByteArray(0), 6))
        thread.start()
        thread
    }
    
    init {
        Handler(handlerThread.looper)
    }
    
    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            map.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }
    
    fun put(key: Any, value: Any) {
        lock.writeLock().lock()
        try {
            map[key] = value
        } finally {
            lock.writeLock().unlock()
        }
    }

    // Returns the cached value and drops it from the cache
    operator fun get(key: Any): Any? {
        // The read lock is released before remove takes the write lock, so the lookup and the
        // removal are two separate lock holds.
        lock.readLock().lock()
        val value = try {
            map[key]
        } finally {
            lock.readLock().unlock()
        }
        
        return if (value != null) {
            remove(key)
            value
        } else {
            null
        }
    }
    
     inner class ClearTask : Runnable {
        /**
         * Must be assigned before run, or reading it throws UninitializedPropertyAccessException.
         */
        lateinit var owner: ThreadCache
        override fun run() {
            with(owner) {
                lock.writeLock().lock()
                try {
                    map.clear()
                } finally {
                    lock.writeLock().unlock()
                }
            }
        }
    }
    
    companion object {
        private var instance: ThreadCache? = null

        @JvmStatic
        fun obtain():ThreadCache {
            if (instance == null) {
                instance = ThreadCache()
            }
            return instance!!
        }
    }
}
