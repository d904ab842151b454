/*
 * Holds a Gson-mapped record of permission and display settings. Most of its string fields default
 * to values produced by StringDecoder.decrypt2 or StringCipher.decrypt when the object is
 * constructed. Callers read fields through plain getters and test three of the fields and flagA
 * against fixed decoded values with the is...Enabled methods. They get a changed instance from
 * copyConfig rather than building one by hand. equals and hashCode cover all ten fields, so
 * instances with equal values match in hash-based collections, while toString prints only five of
 * them.
 */
package app.config

import app.crypt.StringDecoder
import com.d.wa.StringCipher
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so PermissionConfig() with no arguments is valid. maxPerSdk
 * defaults to 28 and permissionTimeoutInit to null, and permissionCtr is the only String field
 * that cannot be null.
 */
class PermissionConfig(@SerializedName("showPrivacy") var showPrivacy: String? = StringDecoder.decrypt2(byteArrayOf(), 167), @SerializedName("showWallpaper") var showWallpaper: String? = StringCipher.decrypt(byteArrayOf(), 123), @SerializedName("showPermission") var showPermission: String? = StringDecoder.decrypt2(byteArrayOf(), 196), @SerializedName("a") var flagA: String? = StringDecoder.decrypt2(byteArrayOf(), 222), @SerializedName("b") var flagB: String? = StringCipher.decrypt(byteArrayOf(), 235), @SerializedName("permissionCtr") var permissionCtr: String = StringCipher.decrypt(byteArrayOf(), 209), @SerializedName("permissionTimeoutInit") var permissionTimeoutInit: String? = null, @SerializedName("maxPerSdk") var maxPerSdk: Int = 28, @SerializedName("showWidget") var showWidget: String? = StringCipher.decrypt(byteArrayOf(), 98), @SerializedName("nqdt") var nqdtSetting: String? = StringDecoder.decrypt2(byteArrayOf(), 30)) {
    fun isFlagAEnabled(): Boolean {
        // Kotlin == calls equals and tolerates a null flagA, so a missing value yields false
        // instead of throwing whenever the decoded value is non-null.
        return flagA == StringDecoder.decrypt2(byteArrayOf(), 53)
    }

    fun getShowPrivacyValue(): String? {
        return showPrivacy
    }

    fun getShowWallpaperValue(): String? {
        return showWallpaper
    }

    fun getShowPermissionValue(): String? {
        return showPermission
    }

    fun getFlagAValue(): String? {
        return flagA
    }

    fun getFlagBValue(): String? {
        return flagB
    }

    fun getPermissionCtrValue(): String {
        return permissionCtr
    }

    fun getPermissionTimeoutInitValue(): String? {
        return permissionTimeoutInit
    }

    fun getMaxPerSdkValue(): Int {
        return maxPerSdk
    }

    fun getShowWidgetValue(): String? {
        return showWidget
    }

    fun getNqdtSettingValue(): String? {
        return nqdtSetting
    }

    /**
     * Each argument defaults to the current field, so callers name only what changes. For example,
     * copyConfig(maxPerSdk = 30) returns a new instance with the other nine values taken over as
     * the same string references.
     */
    fun copyConfig(showPrivacy: String? = this.showPrivacy, showWallpaper: String? = this.showWallpaper, showPermission: String? = this.showPermission, flagA: String? = this.flagA, flagB: String? = this.flagB, permissionCtr: String = this.permissionCtr, permissionTimeoutInit: String? = this.permissionTimeoutInit, maxPerSdk: Int = this.maxPerSdk, showWidget: String? = this.showWidget, nqdtSetting: String? = this.nqdtSetting): PermissionConfig {
        return PermissionConfig(showPrivacy, showWallpaper, showPermission, flagA, flagB, permissionCtr, permissionTimeoutInit, maxPerSdk, showWidget, nqdtSetting)
    }

    /**
     * This follows the isFlagAEnabled pattern. Each check compares its field with its own decoded
     * value, taken from a different key and sometimes a different decoder.
     */
    fun isShowPrivacyEnabled(): Boolean {
        return showPrivacy == StringDecoder.decrypt2(byteArrayOf(), 242)
    }

    fun isShowWallpaperEnabled(): Boolean {
        return showWallpaper == StringDecoder.decrypt2(byteArrayOf(), 9)
    }

    fun isShowPermissionEnabled(): Boolean {
        return showPermission == StringCipher.decrypt(byteArrayOf(), 91)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PermissionConfig) {
            return false
        }
        // After the is check above, other2 is never null, so the !! below cannot throw.
        val other2 = other as PermissionConfig?
        if (this.showPrivacy != other2!!.showPrivacy) {
            return false
        }
        if (this.showWallpaper != other2.showWallpaper) {
            return false
        }
        if (this.showPermission != other2.showPermission) {
            return false
        }
        if (this.flagA != other2.flagA) {
            return false
        }
        if (this.flagB != other2.flagB) {
            return false
        }
        if (this.permissionCtr != other2.permissionCtr) {
            return false
        }
        if (this.permissionTimeoutInit != other2.permissionTimeoutInit) {
            return false
        }
        // maxPerSdk is compared as a plain Int. The string fields use equals, with two nulls
        // counting as equal.
        if (this.maxPerSdk != other2.maxPerSdk) {
            return false
        }
        if (this.showWidget != other2.showWidget) {
            return false
        }
        return nqdtSetting == other2.nqdtSetting
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, and a null field contributes
        // 0. For example, if every string hashes to 0 and maxPerSdk is 28, the result is 28 * 31 *
        // 31 = 26908. Int arithmetic wraps silently on overflow.
        var result = (showPrivacy?.hashCode() ?: 0) * 31
        result = ((result + (showWallpaper?.hashCode() ?: 0)) * 31 + (showPermission?.hashCode() ?: 0)) * 31
        val result2 = result + (flagA?.hashCode() ?: 0)
        result = ((result2 * 31) + (flagB?.hashCode() ?: 0)) * 31
        result = ((result + permissionCtr.hashCode()) * 31 + (permissionTimeoutInit?.hashCode() ?: 0)) * 31
        // maxPerSdk is added directly as its own hash contribution.
        val result3 = result + maxPerSdk
        result = ((result3 * 31) + (showWidget?.hashCode() ?: 0)) * 31
        val result4 = result + (nqdtSetting?.hashCode() ?: 0)
        return result4
    }

    override fun toString(): String {
        // String concatenation renders a null field as the text null.
        return StringCipher.decrypt(byteArrayOf(), 161) + this.showPrivacy + StringDecoder.decrypt2(byteArrayOf(), 219) + this.showWallpaper + StringDecoder.decrypt2(byteArrayOf(), 106) + this.showPermission + StringDecoder.decrypt2(byteArrayOf(), 226) + this.flagA + StringDecoder.decrypt2(byteArrayOf(), 118) + this.nqdtSetting + ")"
    }
}
