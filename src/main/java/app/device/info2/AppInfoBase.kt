/*
 * Supplies the application's identity values to the SdkInfo contract. The id, key, secret and
 * channel each come from MetaDataReader.readMetaData, whose key and default arguments are decoded
 * on every call. Name, version, package and build type are read from AppContextHolder.lazyInstance
 * on each call, and nothing is cached here. Subclasses supply the rest of SdkInfo.
 */
package app.device.info2

import android.content.pm.ApplicationInfo
import app.binding.common.sdk.SdkInfo
import app.config.xml.RemoteConfig
import app.lifecycle.startup.AppContextHolder
import app.packages.MetaDataReader
import app.packages.AppNameUtil as PackageUtils
import app.security.text.codec.impl.StringCipher
import com.d.wa.StringDecoder
import com.torvitec.TextTransformer

abstract class AppInfoBase : SdkInfo {
    /**
     * Read from RemoteConfig on every call rather than stored.
     */
    override fun retryCount() = RemoteConfig.getRetryCount()
    /**
     * The result is whatever TextTransformer.transform returns when given an empty second
     * argument.
     */
    override fun normalize(s: String): String = TextTransformer.transform(s, "")

    // Looked up by key from the application context, with a built-in fallback when nothing is found.
    override fun getAppId() = MetaDataReader.readMetaData(
        AppContextHolder.lazyInstance, StringDecoder.getLazyInstance(byteArrayOf(),233), StringDecoder.getLazyInstance(byteArrayOf(),219)
    ) ?: StringCipher.decrypt2(byteArrayOf(),67)
    /**
     * Same shape as getAppId, but it mixes the two decoders. The elvis fallback only replaces
     * null, so an empty string returned by readMetaData is kept as is.
     */
    override fun getAppKey() = MetaDataReader.readMetaData(
        AppContextHolder.lazyInstance, StringCipher.decrypt2(byteArrayOf(),139), StringDecoder.getLazyInstance(byteArrayOf(),10)
    ) ?: StringDecoder.getLazyInstance(byteArrayOf(),243)
    override fun secret() = MetaDataReader.readMetaData(
        AppContextHolder.lazyInstance, StringCipher.decrypt2(byteArrayOf(),253), StringDecoder.getLazyInstance(byteArrayOf(),189)
    ) ?: StringCipher.decrypt2(byteArrayOf(),174)
    override fun getChannel() = MetaDataReader.readMetaData(
        AppContextHolder.lazyInstance, StringDecoder.getLazyInstance(byteArrayOf(),175), StringDecoder.getLazyInstance(byteArrayOf(),131)
    ) ?: StringCipher.decrypt2(byteArrayOf(),180)

    /**
     * The label is converted with toString so that callers always get a String.
     */
    override fun getAppName() = PackageUtils.getApplicationLabel(AppContextHolder.lazyInstance).toString()
    override fun getAppVersion() = PackageUtils.getApplicationVersionName(AppContextHolder.lazyInstance)
    override fun getPackageName(): String = AppContextHolder.lazyInstance.packageName

    // No account in this app: the user id is empty, as are the extra and meta value no manifest entry names.
    override fun getUserId() = ""
    override fun getExtra() = ""
    override fun getMetaValue() = ""
    /**
     * Any key can be read here, with no fallback, unlike the four fixed getters above.
     */
    override fun getMetaData(key: String) = MetaDataReader.getMetaDataString(AppContextHolder.lazyInstance, key)
    override fun getVersionCode() = PackageUtils.getApplicationVersion(AppContextHolder.lazyInstance).toInt()
    /**
     * Reports the app's own version code, so the two values always match.
     */
    override fun getSdkVersionCode() = getVersionCode()
    /**
     * Tests a single bit of the flags bitmask. For example, flags containing FLAG_DEBUGGABLE (0x2)
     * give "debug", and any value without that bit gives "release".
     */
    override fun getBuildType() =
        if (AppContextHolder.lazyInstance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"

}
