package app.binding.common.security

import android.app.Activity
import android.content.pm.PackageManager

/** Reads an integer flag from an activity's manifest meta-data (0 when absent). */
object ScreenPolicy {
    @JvmStatic
    fun getFlag(activity: Activity, key: String): Int = try {
        activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            .metaData?.getInt(key, 0) ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}
