/*
 * Records, through a single process-wide instance of activity lifecycle callbacks, whether an
 * activity implementing Marker has been resumed, and on that resume asks SyncManager's shared
 * instance to start a flush. Nothing here ever clears the flag, so isForegroundResumed stays true
 * after that activity pauses or is destroyed. The other lifecycle callbacks do nothing, and none
 * of these callbacks fire until the instance is registered with an Application.
 */
package app.download.task

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core2.Marker
import app.sync.tasks.SyncManager
import com.d.wa.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ForegroundTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Set to true before the flush is started and never reset, so any later resume returns early
     * at the first check.
     */
    private val resumed = AtomicBoolean(false)

    fun isForegroundResumed(): Boolean {
        return resumed.get()
    }

    // Starts the flush only once, on the first resumed marker activity.
    override fun onActivityResumed(activity: Activity) {
        if (resumed.get() || activity !is Marker) {
            return
        }

        resumed.set(true)
        SyncManager.instance.startFlush()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decrypt(byteArrayOf(), 232)

        /**
         * Built on the first getInstance call, so the private constructor runs at most once;
         * Kotlin's default lazy mode synchronizes that first build across threads.
         */
        private val instanceLazy: Lazy<ForegroundTracker> = lazy {
            ForegroundTracker()
        }

        @JvmStatic
        fun getInstance(): ForegroundTracker {
            return resolveInstance()
        }

        private fun resolveInstance(): ForegroundTracker {
            return instanceLazy.value
        }
    }
}
