package app.device.info2

import app.config.xml.AdViewFactory
import app.lifecycle.startup.AppContextHolder
import app.packages.MetaDataReader
import app.packages.PackageUtils
import app.security.text.codec.impl.StringCipher
import com.d.wa.StringDecoder
import com.torvitec.TextTransformer

abstract class AppInfoBase : AppInfo {
    override fun retryCount() = AdViewFactory.BannerView.instance.maxRetriesValue
    override fun normalize(s: String): String = TextTransformer.transform(s, "")

    // Looked up by key from the application context, with a built-in fallback when nothing is found.
    override fun getAppId() = MetaDataReader.readMetaData(
        AppContextHolder.lazyInstance, StringDecoder.getLazyInstance(byteArrayOf(),233), StringDecoder.getLazyInstance(byteArrayOf(),219)
    ) ?: StringCipher.decrypt2(byteArrayOf(),67)
    override fun getAppKey() = MetaDataReader.readMetaData(
        AppContextHolder.lazyInstance, StringCipher.decrypt2(byteArrayOf(),139), StringDecoder.getLazyInstance(byteArrayOf(),10)
    ) ?: StringDecoder.getLazyInstance(byteArrayOf(),243)
    override fun secret() = MetaDataReader.readMetaData(
        AppContextHolder.lazyInstance, StringCipher.decrypt2(byteArrayOf(),253), StringDecoder.getLazyInstance(byteArrayOf(),189)
    ) ?: StringCipher.decrypt2(byteArrayOf(),174)
    override fun getChannel() = MetaDataReader.readMetaData(
        AppContextHolder.lazyInstance, StringDecoder.getLazyInstance(byteArrayOf(),175), StringDecoder.getLazyInstance(byteArrayOf(),131)
    ) ?: StringCipher.decrypt2(byteArrayOf(),180)

    override fun getAppName() = PackageUtils.getCurrentAppLabel(AppContextHolder.lazyInstance).toString()
    override fun getAppVersion() = PackageUtils.getCurrentVersionName(AppContextHolder.lazyInstance)
    override fun getPackageName(): String = AppContextHolder.lazyInstance.packageName

}
