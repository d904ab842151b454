/*
 * Holds one HandlerThread that a synchronized lazy creates and starts on first access, so every
 * caller shares the same started thread.
 */
package app.packages

import android.os.HandlerThread
import com.d.wa.StringDecoder

/**
 * 后台线程管理器
 *
 * 提供可复用的后台线程
 * 使用懒加载，只在首次使用时创建线程
 */
object BackgroundThread {

    // 懒加载后台线程
    private val threadLazy = lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 132)).apply {
            start()
        }
    }

    // 获取后台线程（仅用于内部）
    private fun getThreadInstance(): HandlerThread {
        return threadLazy.value
    }

    /**
     * 获取后台线程
     * 线程会在整个进程生命周期内复用
     */
    fun getBackgroundThread(): HandlerThread {
        return getThreadInstance()
    }
}
