/*
 * Reads values from the app's manifest meta-data through PackageManager and keeps each found value
 * in a process-wide map keyed only by the meta-data key.
 */
package app.packages

import android.content.Context
import android.content.pm.PackageManager

object MetaDataReader {
    private val metaDataCache = HashMap<String, String>(8)


    fun getMetaDataString(context: Context, key: String, fallbackString: String = ""): String {
        return readMetaData(context, key, fallbackString) ?: fallbackString
    }
    private fun getCachedValue(context: String): String? {
        return metaDataCache[context]
    }


    fun readMetaData(appCtx: Context, key: String, defValue: String?): String? {
        val cache = getCachedValue(key)
        if (cache != null) return cache

        try {
            val flags = PackageManager.GET_META_DATA
            val info = appCtx.packageManager
                .getApplicationInfo(appCtx.packageName, flags)

            // Only non-null values are cached, so a missing key or a failed lookup queries
            // PackageManager again on every call and returns defValue.
            info.metaData?.get(key)?.toString()?.let { value ->
                metaDataCache[key] = value
                return value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defValue
    }
}
