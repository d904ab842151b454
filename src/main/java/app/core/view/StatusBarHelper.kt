/*
 * Builds status-bar settings for one fragment. with creates the helper, and the setters record
 * choices and return it for chaining. commit applies both choices to the window and the view, and
 * a choice not set stays false.
 */
package app.core.view

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment

/** Status-bar settings for a screen, applied together by [commit]. */
class StatusBarHelper private constructor(private val fragment: Fragment) {
    private var immersive = false
    private var fitsSystemWindows = false

    fun immersive(enabled: Boolean) = apply { immersive = enabled }

    fun fitsSystemWindows(enabled: Boolean) = apply { fitsSystemWindows = enabled }

    fun commit() {
        // With no activity attached, nothing is applied, not even the view setting.
        val window = fragment.activity?.window ?: return
        if (immersive) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        fragment.view?.fitsSystemWindows = fitsSystemWindows
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = StatusBarHelper(fragment)
    }
}
