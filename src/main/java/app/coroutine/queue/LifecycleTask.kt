package app.coroutine.queue

import android.os.Handler
import android.os.Looper

/** Work run once on the main thread after the current frame; runs requested again before then run once. */
abstract class LifecycleTask : Runnable {
    private val handler = Handler(Looper.getMainLooper())
    private val deferred = Runnable { runDeferred() }

    abstract fun runDeferred()

    override fun run() {
        handler.removeCallbacks(deferred)
        handler.post(deferred)
    }
}
