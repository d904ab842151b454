/*
 * Turns a color resource id into a color int for a fragment or activity, using the theme-aware
 * Resources.getColor on API 23 and up and the older overload without a theme below that.
 */
package app.screen

import android.app.Activity
import android.os.Build
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

object ColorCompat {
    @JvmStatic
    fun getFragmentColor(fragment: Fragment, @ColorRes colorRes: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A detached fragment has no activity, so the theme passed here can be null.
            fragment.resources.getColor(colorRes, fragment.activity?.theme)
        } else {
            @Suppress("DEPRECATION")
            fragment.resources.getColor(colorRes)
        }
    }
    
    @JvmStatic
    fun getActivityColor(activity: android.app.Activity, @ColorRes colorRes: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.resources.getColor(colorRes, activity.theme)
        } else {
            @Suppress("DEPRECATION")
            activity.resources.getColor(colorRes)
        }
    }
}
