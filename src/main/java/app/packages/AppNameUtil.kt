/*
 * Looks up installed packages through PackageManager and reads their version code, version name,
 * label, icon and enabled state, or reads the same kind of data from an APK file. The methods that
 * take a package name first fetch its PackageInfo and then pass it to the PackageInfo overloads,
 * which do the actual reading. A missing package gives a fallback value instead of an exception:
 * 0L, "" or null. getInstalledPackages filters the device's package list by self and system flags.
 */
package app.packages

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * Needed because PackageInfo.versionCode, used on the pre-P branch, is deprecated.
 */
@Suppress("DEPRECATION")
object AppNameUtil {

    fun getApplicationVersion(context: Context): Long = getVersionCode(context, context.packageName)

    fun getApplicationVersionName(context: Context): String = getVersionName(context, context.packageName)

    fun getApplicationLabel(context: Context): CharSequence = getAppLabel(context, context.packageName)


    fun isAppEnabled(context: Context, appname: String): Boolean
    {
        // Stays false if the lookup throws for any reason, so an unknown package reads as
        // disabled.
        var enabled = false
        try {
            enabled = context.packageManager
                    .getApplicationInfo(appname, 0)
                    .enabled
        } catch(e: Exception) {}
        return enabled
    }


    /**
     * Returns 0L and prints the stack trace when the package is not installed.
     */
    fun getVersionCode(context: Context, appname: String): Long
    {
       return try {
                var info = context.packageManager.getPackageInfo(appname, 0)
                getVersionCode(context, info)

            } catch(e: PackageManager.NameNotFoundException) {
                e.printStackTrace();
                0L
            }
    }


    fun getVersionName(context: Context, appname: String): String
    {
        return try {
                   var info = context.packageManager.getPackageInfo(appname, 0)
                   getVersionName(context, info)

               } catch(e: PackageManager.NameNotFoundException) {
                   e.printStackTrace();
                    ""
               }
    }


    fun getAppLabel(context: Context, appname: String): CharSequence
    {
        return try {
            var info = context.packageManager.getPackageInfo(appname, 0)
            getAppLabel(context, info)

        } catch(e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
            ""
        }
    }


    /**
     * Unlike the other lookups, this returns null on a missing package and prints nothing.
     */
    fun getAppIcon(context: Context, appname: String): Drawable?
    {
        return try {
            var info = context.packageManager.getPackageInfo(appname, 0)
            getAppIcon(context, info)

        } catch(e: PackageManager.NameNotFoundException) {
            null
        }
    }


    fun getVersionCode(context: Context, info: PackageInfo): Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }

    fun getVersionName(context: Context, info: PackageInfo): String =
        info.versionName ?: ""

    fun getAppLabel(context: Context, info: PackageInfo): CharSequence =
        try {
            info.applicationInfo!!.loadLabel(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

    fun getAppIcon(context: Context, info: PackageInfo): Drawable? =
        try {
            info.applicationInfo!!.loadIcon(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    // Reads package info from an APK file on disk; null when the file is missing or unreadable.
    fun getArchivePackageInfo(context: Context, archivePath: String): PackageInfo? {
        return if (FileUtils.exists(context, archivePath)) {
            try {
                context.packageManager?.getPackageArchiveInfo(archivePath, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }


    /**
     * With both flags left false, the result holds only non-system packages other than this app.
     */
    fun getInstalledPackages(context: Context, loadSelf: Boolean = false, loadSystem: Boolean = false): List<PackageInfo> {
        val results = arrayListOf<PackageInfo>()
        val pm = context.packageManager
        val pkgs = pm.getInstalledPackages(0)
        pkgs.forEach {
            val ai = it?.applicationInfo
            // Any entry whose applicationInfo is null is skipped, whatever the flags say.
            val skip = ai == null || (!loadSelf && it.packageName == context.packageName) || (!loadSystem && (ai.flags and ApplicationInfo.FLAG_SYSTEM) != 0)
            if (!skip) results.add(it)
        }
        return results
    }

}
