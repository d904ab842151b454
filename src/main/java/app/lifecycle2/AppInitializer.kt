/*
 * Runs the application's startup sequence as a startup task, with subclasses supplying the fetch
 * settings and the SDK store options. The base task calls the overridden hooks. initialize and
 * prepareRuntime wrap the base steps with timing logs, onStartupWork resolves the process name and
 * sets up routing, and onCheckFailed starts WorkManager, the SDK, MMKV and the network client.
 * State is shared through currentProcess, which onStartupWork fills and the SDK init reads, and
 * through isReady, which onExtraInit publishes to ExternalCacheMarker for the client logging flag
 * to read.
 */
package app.lifecycle2

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.WorkTaskExecutor

import com.decoder.strings.StringDecoder
import com.shjdha.android.R
import com.tencent.mmkv.MMKV

import app.core.AppStateManager
import app.log.PrefixedLogger
import app.sdk.logger.LoggerProxy
import app.prefs.api.SharedPrefsFacade
import app.base.lib.common.util.log.Logger2
import net.jalvovia.client.ClientFactory
import app.base.lib.common.util.coroutine.launchIn
import app.packages.AdConfigManager as ProcessInfo
import app.lifecycle.startup.BaseStartupTask
import app.lifecycle2.AdHost as MmkvLongStore
import app.routing.core.internal.setup.Router
import app.text.codec.crypt.impl.CryptStringDecoder
import app.bootstrap.AppSdk
import app.bootstrap.ExternalCacheMarker
import app.bootstrap.RateLimiter
import app.binding.common.sdk.SdkInfo as StoreOptions
import app.fetch.params.FetchConfig
import app.fetch.params.ConfigBuilder
import app.binding.common.mapper.ObjectRegistry
import app.router.api.account.AccountProvider
import app.router.api.provider.ActivityBridge
import app.router.api.provider.FeatureGate
import app.router.api.provider.ServiceLocator
import resultlib.core.api.ResultCallback
import resultlib.core.api.ResultHelper

abstract class AppInitializer(application: Application) : BaseStartupTask(application),
    ServiceLocator {
    /**
     * JvmName moves the Java getter of this property off getProcessName, which would otherwise
     * clash with the getProcessName override below.
     */
    @get:JvmName("getProcessLabel")
    val processName: String = CryptStringDecoder.decode(byteArrayOf(), 168)
    open var currentProcess: String = ""
    open var isReady: Boolean = false

    override fun onAfterInit() {
        val config = createSettings()
        ConfigBuilder.instance().withConfig(config)
    }

    /**
     * The parameter currentProcess shadows the property, so the SDK init calls below name
     * this.currentProcess explicitly. WorkManager.initialize throws if WorkManager is already set
     * up, and the empty catch lets startup go on in that case.
     */
    override fun onCheckFailed(currentProcess: String, isSubProcess: Boolean) {
        try { WorkManager.initialize(contextApplication, Configuration.Builder().setTaskExecutor(WorkTaskExecutor()).build()) } catch (_: Exception) {}
        // setDataDirectorySuffix exists only from API 28, and separate processes must not share
        // one WebView data directory, so every process whose name differs from the package gets
        // its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val currentPkgName = AppSdk.getPackageName()
            if (currentPkgName != currentProcess) {
                WebView.setDataDirectorySuffix(currentProcess)
            }
        }
        // Secondary processes stop here, so everything below runs only in the main process.
        if (isSubProcess) return
        val alphaMain = CryptStringDecoder.decode(byteArrayOf(), 217)
        val s2 = System.currentTimeMillis()
        // The stored rate-limiter state picks deferred or immediate SDK initialization with the
        // same store and process name.
        val data = RateLimiter.INSTANCE.readState()
        val isAllowed = data.isRepeated()
        if (isAllowed) {
            AppSdk.initializeLater(contextApplication, createStore(), this.currentProcess)
        } else {
            AppSdk.initialize(contextApplication, createStore(), this.currentProcess)
        }
        // Elapsed milliseconds are computed as end minus start, and the same pattern times every
        // logged step in this class.
        val mainElapsed = (System.currentTimeMillis() - s2)
        Logger2.log(CryptStringDecoder.decode(byteArrayOf(), 91), "[" + alphaMain + CryptStringDecoder.decode(byteArrayOf(), 85) + mainElapsed + CryptStringDecoder.decode(byteArrayOf(), 92))
        val rootDir = MMKV.getRootDir()
        // MMKV is initialized only when it has no root directory yet, so an earlier initialization
        // is reused rather than repeated.
        if (rootDir.isNullOrEmpty()) {
            MMKV.initialize(contextApplication)
            Logger2.info(CryptStringDecoder.decode(byteArrayOf(), 19))
        } else {
            Logger2.info(StringDecoder.decode(byteArrayOf(), 205))
        }
        ClientFactory.init(contextApplication)
        // The client logging flag mirrors the ready state last stored in ExternalCacheMarker by
        // onExtraInit.
        ClientFactory.enableLogging = ExternalCacheMarker.isReady()
        if (!isSubProcess) {
            val lastSubTime = MmkvLongStore.instance.loadLong()
            // Values under 1000 ms count as never recorded. A stored 0 is replaced by the current
            // epoch time, and a real timestamp is left unchanged, so the first recorded time is
            // kept.
            if (lastSubTime < 1000L) {
                MmkvLongStore.instance.saveLong(System.currentTimeMillis())
            }
            ObjectRegistry.navigate<Any>(StringDecoder.decode(byteArrayOf(), 13))
            val alphaBg = CryptStringDecoder.decode(byteArrayOf(), 108)
            val s1 = System.currentTimeMillis()
            AppSdk.launchBackgroundJob()
            val d1 = (System.currentTimeMillis() - s1)
            Logger2.log(CryptStringDecoder.decode(byteArrayOf(), 162), "[" + alphaBg + CryptStringDecoder.decode(byteArrayOf(), 54) + d1 + StringDecoder.decode(byteArrayOf(), 141))
        }
        app.lifecycle2.ActivityTracker.instance
            .register(contextApplication)
        // The preference check and the one-time send run inside launchIn instead of inline on the
        // startup path.
        launchIn {
            if (!SharedPrefsFacade.getBoolean2(CryptStringDecoder.decode(byteArrayOf(), 48), false)) {
                LoggerProxy.instance().send(CryptStringDecoder.decode(byteArrayOf(), 53))
                SharedPrefsFacade.putBoolean(CryptStringDecoder.decode(byteArrayOf(), 71), true)
            }
        }
    }

    override fun onStartupWork() {
        // Only the process that ProcessInfo does not report as another process resolves names and
        // initializes the router.
        if (ProcessInfo.isOtherProcess(contextApplication, ProcessInfo.getCurrentProcessName())) {
            return
        }
        // Name resolution falls back in order: the existing value, then the string resource, then
        // a decoded default, so currentProcess ends up non-empty unless all three are empty.
        if (currentProcess.isEmpty()) {
            val string = contextApplication.getString(R.string.mhx)
            currentProcess = string
        }
        if (currentProcess.isEmpty()) {
            currentProcess = CryptStringDecoder.decode(byteArrayOf(), 97)
        }
        val s = CryptStringDecoder.decode(byteArrayOf(), 97)
        val start = System.currentTimeMillis()
        val s1 = AppSdk.lastProcessName()
        // Reset the stored preferences when the recorded process differs from the current one
        if (s1 != currentProcess) {
            Logger2.info(StringDecoder.decode(byteArrayOf(), 156) + s1 + CryptStringDecoder.decode(byteArrayOf(), 127) + currentProcess)
            // SharedPreferences applies clear() before the puts, whatever the call order, so the
            // file ends up holding just the empty string and the zero. Mode 0 is MODE_PRIVATE.
            contextApplication
                .getSharedPreferences(StringDecoder.decode(byteArrayOf(), 111), 0).edit()
                .putString(CryptStringDecoder.decode(byteArrayOf(), 186), "")
                .putInt(StringDecoder.decode(byteArrayOf(), 116), 0).clear().apply()
        }
        val elapsed = System.currentTimeMillis() - start
        Logger2.log(StringDecoder.decode(byteArrayOf(), 179), "[" + s + CryptStringDecoder.decode(byteArrayOf(), 80) + elapsed + CryptStringDecoder.decode(byteArrayOf(), 27))
        val s2 = CryptStringDecoder.decode(byteArrayOf(), 3)
        val start1 = System.currentTimeMillis()
        Router.init(contextApplication)
        val elapsed1 = System.currentTimeMillis() - start1
        Logger2.log(CryptStringDecoder.decode(byteArrayOf(), 46), "[" + s2 + StringDecoder.decode(byteArrayOf(), 78) + elapsed1 + StringDecoder.decode(byteArrayOf(), 95))
    }

    /**
     * Returns the package name, not the decoded processName value.
     */
    override fun getProcessName(): String {
        return AppSdk.getPackageName()
    }

    override fun onExtraInit() {
        super.onExtraInit()
        // isReady is taken from a fresh createSettings() result and passed through
        // ExternalCacheMarker to AppStateManager, which reads it back from the marker.
        isReady = createSettings().readyOnStart()
        ExternalCacheMarker.setContextProvider { contextApplication }
        ExternalCacheMarker.setReadyState(isReady)
        AppStateManager.getInstance().setReady(ExternalCacheMarker.isReady())
        PrefixedLogger.getInstance().prefix = processName
        Logger2.debug(CryptStringDecoder.decode(byteArrayOf(), 213))
        ResultHelper.setCallback(object : ResultCallback {
            override fun onError(message: String?, e: Exception?) {
                // A null message is replaced by a decoded default, so the error log always gets a
                // non-null string.
                Logger2.error(message ?: CryptStringDecoder.decode(byteArrayOf(), 117))
                Logger2.logError(e, StringDecoder.decode(byteArrayOf(), 94))
            }
        })
    }

    override fun initialize(context: Context?) {
        val s = CryptStringDecoder.decode(byteArrayOf(), 154)
        val start = System.currentTimeMillis()
        super.initialize(context)
        val elapsed = System.currentTimeMillis() - start
        Logger2.log(StringDecoder.decode(byteArrayOf(), 46), "[" + s + StringDecoder.decode(byteArrayOf(), 165) + elapsed + StringDecoder.decode(byteArrayOf(), 122))
    }

    override fun prepareRuntime() {
        if (!ProcessInfo.isOtherProcess(contextApplication, ProcessInfo.getCurrentProcessName())) {
            // In the main process a registered AccountProvider binds this instance and clears the
            // pending delegate. Without a provider, or in any other process, the default delegate
            // is applied. Both choices happen before super.prepareRuntime() runs.
            val provider = ObjectRegistry.navigate(StringDecoder.decode(byteArrayOf(), 8)) as AccountProvider?
            if (provider == null) {
                applyDelegate(defaultDelegate())
            } else {
                provider.bindConfig(this)
                setPendingDelegate(null)
            }
        } else {
            applyDelegate(defaultDelegate())
        }
        val s = StringDecoder.decode(byteArrayOf(), 30)
        val start = System.currentTimeMillis()
        super.prepareRuntime()
        val elapsed = System.currentTimeMillis() - start
        Logger2.log(CryptStringDecoder.decode(byteArrayOf(), 124), "[" + s + CryptStringDecoder.decode(byteArrayOf(), 158) + elapsed + StringDecoder.decode(byteArrayOf(), 91))
    }

    override fun getSettingsProvider(): ActivityBridge {
        return ActivityBridge.Default()
    }

    override fun getReceiver(): FeatureGate {
        return FeatureGate.instance()
    }

    /**
     * Called from both onAfterInit and onExtraInit, so implementations should return consistent
     * settings on every call.
     */
    abstract fun createSettings(): FetchConfig

    /**
     * Called each time onCheckFailed initializes the SDK in the main process.
     */
    abstract fun createStore(): StoreOptions

    companion object {
        /**
         * JvmField exposes LABEL to Java as a static field with no getter.
         */
        @JvmField
        val LABEL: String = StringDecoder.decode(byteArrayOf(), 1)
    }
}
