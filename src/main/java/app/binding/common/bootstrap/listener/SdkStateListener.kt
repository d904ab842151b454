package app.binding.common.bootstrap.listener

import android.app.Activity

/** Told when the current activity becomes visible or hidden. */
interface SdkStateListener {
    fun onVisibilityChanged(activity: Activity, visible: Boolean)
}
