/*
 * Concrete AppInfoBase. init publishes an initial ItemState and starts AppStateManager with a new
 * DeviceInfoProvider. Most lifecycle and account hooks do nothing, and the device identifiers and
 * URL come from decoded constants.
 */
package app.info.basic

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.ClientConfig
import app.core.AppStateManager
import app.core2.ItemState
import app.device.info2.AppInfoBase
import app.device.info2.DeviceInfoProvider
import app.security.text.codec.impl.StringCipher
import com.d.wa.StringDecoder

class BasicAppInfo : AppInfoBase() {
    override fun init(context: Context) {
        // MutableLiveData.value must be set on the main thread. The state is published before
        // AppStateManager starts.
        ClientConfig.listAll().responseLiveData.value = ItemState.createWithKind(label = StringCipher.decrypt2(byteArrayOf(),223))
        AppStateManager.getInstance().start(DeviceInfoProvider())
    }

    /**
     * Starts with no value, so observers of readyState receive nothing until a value is set on it.
     */
    private val entriesByKey = MutableLiveData<Boolean>()

    /**
     * A new instance already holding true is created on every call, so each observer gets true at
     * once.
     */
    override fun observeReady(): LiveData<Boolean> = MutableLiveData(true)
    override fun setLogLevel(level: Int) = Unit
    override fun vendorId() = ""
    override fun brandName() = ""
    override fun priority() = -1

    override fun setAccount(alias: String) = Unit
    override fun reset() = Unit
    override fun getOaid() = StringDecoder.getLazyInstance(byteArrayOf(),22)
    override fun getDeviceId() = StringCipher.decrypt2(byteArrayOf(),111)

    override fun onResume(activity: Activity) = Unit
    override fun onStop(activity: Activity) = Unit
    override fun release() = Unit
    override fun onDestroy(activity: Activity) = Unit
    /**
     * Returns the same field instance on every call, unlike observeReady.
     */
    override fun readyState() = entriesByKey
    override fun providerName() = StringDecoder.getLazyInstance(byteArrayOf(),52)

    override fun updateUrl() = StringCipher.decrypt2(byteArrayOf(),71)
}
