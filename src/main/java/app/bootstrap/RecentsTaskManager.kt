/*
 * Keeps visibility listeners and calls each one, in the order added, whenever setVisible reports a
 * change.
 */
package app.bootstrap

import android.app.Activity
import app.binding.common.bootstrap.listener.SdkStateListener
import java.util.concurrent.CopyOnWriteArrayList

/** The listeners told when the current activity's visibility changes. */
class RecentsTaskManager {
    /**
     * Copy-on-write, so listeners can be added or removed while setVisible is iterating.
     */
    private val listeners = CopyOnWriteArrayList<SdkStateListener>()

    fun addListener(listener: SdkStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: SdkStateListener) {
        listeners.remove(listener)
    }

    fun setVisible(activity: Activity, visible: Boolean) {
        listeners.forEach { it.onVisibilityChanged(activity, visible) }
    }
}
