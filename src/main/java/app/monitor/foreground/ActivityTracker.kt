package app.monitor.foreground

import androidx.lifecycle.ProcessLifecycleOwner
import app.core.ForegroundTracker

/** Feeds the app's foreground state ([ForegroundTracker.getForeground]) from the process lifecycle. */
class ActivityTracker private constructor() {
    fun startObserving() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundTracker.getInstance().AppStateObserver())
    }

    companion object {
        private val tracker by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance() = tracker
    }
}
