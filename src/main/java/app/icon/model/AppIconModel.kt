/*
 * Names the source of one app icon: a package name, an ApplicationInfo, or an APK file path. The
 * constructor is private, so each companion factory sets exactly one of these three fields. All
 * three fields take part in equals and hashCode. AppIconLoader uses the model as its Glide cache
 * key, so two models built from the same source share one cached icon.
 */
package app.icon.model

import android.content.pm.ApplicationInfo
import com.codec.strings.TextDecoder
import com.core.util.text.decode.StringDecoder

class AppIconModel private constructor() {

    @Transient
    var packageName: String = ""

    @Transient
    var applicationInfo: ApplicationInfo? = null

    @Transient
    var filePath: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppIconModel

        if (packageName != other.packageName) return false
        if (applicationInfo != other.applicationInfo) return false
        if (filePath != other.filePath) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal models always hash
        // equally; a null ApplicationInfo contributes 0.
        var result = packageName.hashCode()
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + filePath.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decrypt2(byteArrayOf(), 9) + packageName +
                TextDecoder.getLazyInstance(byteArrayOf(), 160) + applicationInfo?.packageName +
                TextDecoder.getLazyInstance(byteArrayOf(), 153) + filePath +
                StringDecoder.decrypt2(byteArrayOf(), 202)
    }

    companion object {

        @JvmStatic
        fun fromPackageName(packageName: String): AppIconModel {
            return AppIconModel().also {
                it.packageName = packageName
            }
        }

        // Only the ApplicationInfo is set; packageName stays empty.
        @JvmStatic
        fun fromApplicationInfo(applicationInfo: ApplicationInfo): AppIconModel {
            return AppIconModel().also {
                it.applicationInfo = applicationInfo
            }
        }

        @JvmStatic
        fun fromFilePath(filePath: String): AppIconModel {
            // The path is stored as given, and ArchiveFetcher also writes it into the parsed
            // ApplicationInfo's source directories.
            return AppIconModel().also {
                it.filePath = filePath
            }
        }
    }
}
