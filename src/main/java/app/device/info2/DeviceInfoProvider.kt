/*
 * Implements AppInfo mostly by forwarding to AppSdk. The version is read from the package through
 * the application context, and the system property and app status come from their own helpers. One
 * id is held in a TimedCache, so it is rebuilt only when the cache returns null or empty.
 */
package app.device.info2

import app.appstatus.AppStatusProvider
import app.bootstrap.AppSdk
import app.core2.AppInfo
import app.fetch.params.ServiceFacade
import app.lifecycle.startup.AppContextHolder
import app.packages.AppNameUtil as PackageUtils
import app.packages.TimedCache
import app.sysprop.SystemProps
import app.text.TextDecoder

class DeviceInfoProvider : AppInfo {

    /**
     * Built with 30000L. resolveCachedId refills it whenever get() returns null or empty.
     */
    private val valueCache = TimedCache<String>(30000L)

    private fun resolveCachedId(): String {
        var cached = valueCache.get()
        if (cached.isNullOrEmpty()) {
            // Which of two fixed strings is stored depends on ServiceFacade.isRunning() at refill
            // time. A later change shows only once the cache stops returning the old value.
            val newValue = if (ServiceFacade.isRunning()) {
                TextDecoder.decode(byteArrayOf(), 254)
            } else {
                TextDecoder.decode(byteArrayOf(), 128)
            }
            valueCache.put(newValue)
            cached = newValue
        }
        return cached
    }

    override fun getAppId(): String =
        AppSdk.getAppId()

    override fun getAppKey(): String =
        AppSdk.getAppKey()

    override fun getChannel(): String =
        AppSdk.getChannel()

    override fun getOaid(): String =
        AppSdk.getOaid()

    override fun getVersion(): String {
        val ctx = AppContextHolder.getContext()
        return PackageUtils.getApplicationVersion(ctx).toString()
    }

    override fun getDeviceId(): String =
        AppSdk.getDeviceId()

    override fun getSystemProperty(): String =
        SystemProps().getBestProperty()

    override fun getCachedId(): String =
        resolveCachedId()

    override fun getAppStatus(): String =
        AppStatusProvider.getInstance().getStatus()

    override fun getMetaValue(): String? =
        AppSdk.getMetaValue()

    override fun getBuildType(): String =
        AppSdk.getBuildType()
}
