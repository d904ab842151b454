/*
 * When onCreate runs with active set, it wires app-wide monitors and a config filter, then
 * restores a stored boolean that drives DialogHelper.enabled. The flag is read from the cache
 * asynchronously and delivered on the main thread. While the flag is false, activityStateObserver
 * listens on ClientConfig for a load event reaching LOADED, which stores true and turns the flag
 * on. The other plugin hooks are empty, and priority is 0.
 */
package app.databinding.layout2

import android.app.Application
import android.content.Context
import app.metrics.sdk.bootstrap.BaseAdLoader as MetricsConfig
import app.crypt.text.codec.core.StringDecoder
import app.core2.ValueConsumer
import app.analytics.ClientConfig
import app.feed.cards.model.StateEvent
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import app.plugin.lifecycle.Plugin2
import app.crashreport.CrashHandler
import app.dialog.host.DialogHelper
import app.lifecycle.monitor.AppForegroundMonitor
import app.monitor.foreground.ActivityTracker
import app.cache.store.CacheStore as SDKCache
import app.logging.Logger2
import com.support.text.TextDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class AppInitializer: Plugin2 {
    override fun attachBaseContext(base: Application, context: Context, active: Boolean){
    }

    override fun beforeInit(application: Application) {

    }

    override fun onCreate(application: Application, context: Context, active: Boolean) {
        // When active is false nothing is registered, so no lifecycle events are dispatched and
        // the stored flag is never loaded.
        if(!active){
            return
        }
        CrashHandler.install()
        application.registerActivityLifecycleCallbacks(ActivityCallbackDispatcher.getInstance())
        AppForegroundMonitor.getInstance().register(application)

        ActivityTracker.getInstance().startObserving()

        // Each value passed through this filter is judged by isInitAllowed, which ignores the
        // value itself.
        ClientConfig.getInstance().setFilter { x ->
            isInitAllowed(application, x)
        }

        syncConsentState()

        // This check runs before the asynchronous read started on the line above delivers its
        // result, so it sees the flag's value as it stands before that read.
        if (!DialogHelper.enabled) {
            ClientConfig.getInstance().addListener(activityStateObserver)
        }
    }

    override fun afterInit(application: Application) {

    }

    // Stores consent once a load request reports the loaded state.
    private val activityStateObserver = object : ValueConsumer<StateEvent<LoadRequest>> {
        override fun accept(loadEvent: StateEvent<LoadRequest>) {
            // Events in other states are ignored, and because the listener stays registered, each
            // LOADED event stores true again.
            if (loadEvent.state == AdLoadState.LOADED) {
                applyUserConsent(true)
            }
        }
    }

    fun applyUserConsent(allowed: Boolean){
        // DialogHelper.enabled is set only in onSuccess, after the cache write completes, on the
        // main thread.
        var single = SDKCache.rx().putBooleanAsync(StringDecoder.decrypt2(byteArrayOf(), 57), allowed)
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribeBy(
            onSuccess = {x ->
                Logger2.log(StringDecoder.decrypt2(byteArrayOf(), 251) + allowed)
                DialogHelper.enabled = allowed
            }
        )
    }


    // Loads the stored consent flag; without consent, waits for a loaded event.
    fun syncConsentState() {
        val storage = SDKCache.rx()
        // A missing key reads as false, so on a first run the flag stays off and the listener is
        // added.
        val single = storage.getBoolean(StringDecoder.decrypt2(byteArrayOf(), 192), false)
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribeBy(
            onSuccess = { x ->
                Logger2.log(TextDecoder.decrypt2(byteArrayOf(), 39) + x)
                DialogHelper.enabled = x
                if(!x) {
                    ClientConfig.getInstance().addListener(activityStateObserver)
                }
            }
        )
    }

    private fun unregisterObserver() {
        ClientConfig.getInstance().removeListener(activityStateObserver)
    }

    override fun onTrimMemory(base: Application, level: Int) {

    }

    override val priority: Int
        get() = 0

    companion object {
        @JvmField
        val TAG = StringDecoder.decrypt2(byteArrayOf(), 252)

        /**
         * Returns true if MetricsConfig is active, supported for app, or enabled, and isSupported
         * is checked only when isActive is false. For example, inactive and unsupported but
         * enabled gives true and records code 1.
         */
        private fun isInitAllowed(app: Application, status: NamedValue): Boolean {
            var eligible = MetricsConfig.isActive()
            if (!eligible) {
                eligible = MetricsConfig.isSupported(app)
            }
            val has_license = MetricsConfig.isEnabled()
            if (has_license) {
                MetricsConfig.recordCode(1)
            }
            return (eligible || has_license)
        }
    }
}
