package app.device.info2

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.common.sdk.SdkInfo
import app.lifecycle.startup.AppContextHolder
import app.packages.MetaDataReader
import app.packages.PackageUtils

/** The config the SDK starts with ([SdkInfo]) as the app's default source gives it; what it has no source for is empty. */
interface AppInfo : SdkInfo {
    fun retryCount(): Int
    fun normalize(s: String): String
    fun secret(): String
    fun observeReady(): LiveData<Boolean>
    fun vendorId(): String
    fun brandName(): String
    fun priority(): Int
    fun setAccount(alias: String)
    fun reset()
    fun onResume(activity: Activity)
    fun onStop(activity: Activity)
    fun release()
    fun onDestroy(activity: Activity)
    fun providerName(): String
    fun updateUrl(): String

    override fun getUpdateUrl() = updateUrl()
    override fun getSessionSecret() = secret()
    override fun setUserToken(Token: String) = setAccount(Token)
    override fun logout() = reset()
    override fun clearCache() = release()
    override fun observeInitialized() = MutableLiveData(observeReady().value ?: false)
    override fun onActivityResumed(activity: Activity) = onResume(activity)
    override fun onActivityPaused(activity: Activity) = onStop(activity)
    override fun onActivityCreated(activity: Activity) = Unit
    override fun getVersionCode() = PackageUtils.getCurrentVersionCode(AppContextHolder.lazyInstance).toInt()
    override fun getMetaData(key: String): String? = MetaDataReader.readMetaData(AppContextHolder.lazyInstance, key, null)
    override fun getMetaValue(): String? = null
    override fun getAccessToken() = ""
    override fun getSessionId() = ""
    override fun getSessionToken() = ""
    override fun getUserId() = ""
    override fun getEnvironment() = 0
    override fun getSessionType() = 0
    override fun getSdkVersionCode() = 0
    override fun getBuildType() = ""
    override fun getExtra() = ""
    override fun signParams(Int: String) = Int
    override fun showSplash(Value: Activity) = Unit
    override fun openMain(Name: Activity) = Unit
    override fun launchLogin(Pos: Activity) = Unit
    override fun observeLoginState(): LiveData<Boolean> = MutableLiveData(false)
}

/** The request info the app's servers get ([app.core2.AppInfo]) with the device details its provider adds. */
interface DeviceInfo : app.core2.AppInfo {
    fun getDeviceId(): String
    fun getSystemProperty(): String
    fun getCachedId(): String
    fun getAppStatus(): String
    fun getMetaValue(): String?
    fun getBuildType(): String
}
