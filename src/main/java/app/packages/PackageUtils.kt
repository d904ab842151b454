package app.packages

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** This app's own package facts, read from the package manager. */
object PackageUtils {
    @JvmStatic
    fun getCurrentAppLabel(context: Context): CharSequence = context.applicationInfo.loadLabel(context.packageManager)

    @JvmStatic
    fun getCurrentVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getCurrentVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
