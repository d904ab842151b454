/*
 * Watches whether the app is in the foreground and, when it comes back from the background, asks
 * the activity in front to show a splash through LiveWallpaperHelper. Activity lifecycle callbacks
 * keep soft references to the latest started, resumed and stopped activities. A foreground flag
 * from ForegroundTracker drives the decisions. Going to the background runs showSplashIfReady,
 * which stamps backgroundTimestamp; coming back runs showSplashForActivity, which checks that
 * stamp through canShowSplash before calling showSplash. Both paths depend on register having been
 * called on the instance from getInstance.
 */
package app.lifecycle.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.bootstrap.AnalyticsTracker
import app.common.base.util.crypt.StringCipher
import app.media.request.model.AdLoadState
import app.core.ForegroundTracker
import app.dialog.host.LiveWallpaperHelper
import app.crashreport.LogHelper
import app.ui.observe.OneTimeObserver
import com.d.wa.StringDecoder
import com.galdelia.content.RouterActivity
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import com.welsaza.ContentActivity
import java.lang.ref.SoftReference

class AppForegroundMonitor : Application.ActivityLifecycleCallbacks {

    /**
     * Soft references let the collector reclaim an activity, so every read goes through get() and
     * must cope with null. onActivityDestroyed also clears the matching reference.
     */
    private var startedActivityRef: SoftReference<Activity?>? = null
    private var resumedActivityRef: SoftReference<Activity?>? = null
    private var stoppedActivityRef: SoftReference<Activity?>? = null
    /**
     * Wall-clock time of the last qualifying background transition, set only by showSplashIfReady.
     * While it stays 0, the elapsed time equals the current time, so the timeout check always
     * passes.
     */
    private var backgroundTimestamp = 0L
    /**
     * Master switch read by canShowSplash and showSplashIfReady. When it is false, no timestamp is
     * taken and no splash is shown.
     */
    private var enabled = true

    fun setEnabled(value: Boolean) {
        this.enabled = value
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    private val timeoutMillis: Long get() = TIMEOUT_MS

    /**
     * Example: a stamp at 1,000 ms read at 1,006 ms gives 6, which is below the 10 ms timeout.
     */
    private val elapsedMillis: Long get() = System.currentTimeMillis() - backgroundTimestamp

    // Decides whether the given activity may show the splash after the app came back to the foreground.
    private fun canShowSplash(activity: Activity): Boolean {
        val name = activity.javaClass.name
        val isStart = activity is IStart
        LogHelper.logWarning(
            StringDecoder.decode(byteArrayOf(), 135),
            StringDecoder.decode(byteArrayOf(), 140) + name + "," + isStart,
        )
        // The checks run in order and the first match wins. Only an IBase activity that is not
        // ContentActivity, IStart, IOutApp or RouterActivity reaches the time check. A
        // ContentActivity is rejected without any log entry.
        if (!isEnabled()) {
            LogHelper.logWarning(
                StringCipher.decrypt2(byteArrayOf(), 239),
                StringDecoder.decode(byteArrayOf(), 48),
            )
        } else if (activity !is ContentActivity) {
            if (isStart) {
                LogHelper.logWarning(
                    StringCipher.decrypt2(byteArrayOf(), 219),
                    StringDecoder.decode(byteArrayOf(), 35),
                )
            } else if (activity !is IBase) {
                LogHelper.logWarning(
                    StringDecoder.decode(byteArrayOf(), 97),
                    StringDecoder.decode(byteArrayOf(), 231),
                )
            } else if (activity is IOutApp) {
                LogHelper.logWarning(
                    StringDecoder.decode(byteArrayOf(), 213),
                    StringCipher.decrypt2(byteArrayOf(), 97),
                )
            } else if (activity is RouterActivity) {
                LogHelper.logWarning(
                    StringDecoder.decode(byteArrayOf(), 189),
                    StringCipher.decrypt2(byteArrayOf(), 116),
                )
            } else {
                val elapsed = elapsedMillis
                val timeout = timeoutMillis
                // With TIMEOUT_MS at 10, going to the background at 1,000 and returning at 1,015
                // gives 15 >= 10 and returns true. Returning at 1,005 logs and falls through to
                // false.
                if (elapsed >= timeout) {
                    return true
                }
                LogHelper.logWarning(
                    StringCipher.decrypt2(byteArrayOf(), 157),
                    StringDecoder.decode(byteArrayOf(), 103) + elapsed +
                        StringDecoder.decode(byteArrayOf(), 70) + timeout + "]",
                )
            }
        }
        return false
    }

    fun register(application: Application) {
        // The observer of the foreground flag drives both halves: true tries to show a splash on
        // the current activity, and false records the background time.
        ForegroundTracker.getInstance()
            .getForeground()
            .observeForever(
                OneTimeObserver<Boolean> { isForeground ->
                    LogHelper.logWarning(
                        StringCipher.decrypt2(byteArrayOf(), 37),
                        StringCipher.decrypt2(byteArrayOf(), 14) + isForeground,
                    )
                    if (isForeground) {
                        showSplashForActivity()
                    } else {
                        showSplashIfReady()
                    }
                }
            )
        // These lifecycle callbacks fill the activity references that both handlers read, so
        // without this call every splash attempt fails its null checks.
        application.registerActivityLifecycleCallbacks(this)
    }

    fun showSplash(fragmentActivity: FragmentActivity, str: String) {
        LogHelper.logWarning(
            StringDecoder.decode(byteArrayOf(), 74),
            StringCipher.decrypt2(byteArrayOf(), 112) + str,
        )

        // For a key that is not allowed, the method only updates the helper's callback and shows
        // nothing.
        if (!LiveWallpaperHelper.isPackageAllowed(str)) {
            LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 13),
                StringCipher.decrypt2(byteArrayOf(), 238),
            )
            LiveWallpaperHelper.updateCallback(str)
            return
        }

        // Only the LOADED and FAILED states are tracked as screens; every other state is logged
        // and otherwise ignored.
        LiveWallpaperHelper.launchPackageDefault(fragmentActivity, str) { state ->
            LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 255),
                StringDecoder.decode(byteArrayOf(), 179) + state,
            )
            when (state) {
                AdLoadState.LOADED -> AnalyticsTracker.trackScreen(StringCipher.decrypt2(byteArrayOf(), 180))
                AdLoadState.FAILED -> AnalyticsTracker.trackScreen(StringCipher.decrypt2(byteArrayOf(), 240))
                else -> {}
            }
        }
    }

    fun showSplashDefault(fragmentActivity: FragmentActivity) {
        showSplash(fragmentActivity, StringCipher.decrypt2(byteArrayOf(), 183))
    }

    /**
     * Each guard returns false on failure. A splash is shown only when the resumed activity is
     * still present, is the same one that was last started, is a FragmentActivity and passes
     * canShowSplash.
     */
    private fun showSplashForActivity(): Boolean {
        val activityOnStart = startedActivityRef?.get()
        val activityOnResume = resumedActivityRef?.get()
        if (activityOnResume == null) {
            LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 253),
                StringCipher.decrypt2(byteArrayOf(), 128),
            )
            return false
        }
        // Differing references mean the activity started last is not the one resumed last, so no
        // splash is attempted.
        if (activityOnStart != activityOnResume) {
            LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 250),
                StringDecoder.decode(byteArrayOf(), 175),
            )
            return false
        }
        // showSplash needs a FragmentActivity for the helper's launch call.
        if (activityOnResume !is FragmentActivity) {
            LogHelper.logWarning(
                StringCipher.decrypt2(byteArrayOf(), 11),
                StringDecoder.decode(byteArrayOf(), 95),
            )
            return false
        }
        if (!canShowSplash(activityOnResume)) {
            LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 18),
                StringCipher.decrypt2(byteArrayOf(), 165),
            )
            return false
        }
        showSplashDefault(activityOnResume)
        return true
    }

    // Remembers when the app went to the background from a regular in-app activity.
    private fun showSplashIfReady(): Boolean {
        if (!isEnabled()) {
            LogHelper.logWarning(
                StringCipher.decrypt2(byteArrayOf(), 208),
                StringCipher.decrypt2(byteArrayOf(), 187),
            )
            return false
        }
        // Reads the activity that was stopped most recently. A collected or destroyed activity
        // reads as null and fails the IBase check.
        val ref = stoppedActivityRef
        val activity = ref?.get()
        if (activity !is IBase) {
            LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 106),
                StringCipher.decrypt2(byteArrayOf(), 135),
            )
            return false
        }
        // An IBase activity that is not IOutApp stamps the time and refreshes the helper's
        // callback. An IOutApp activity leaves the previous stamp unchanged.
        if (activity !is IOutApp) {
            backgroundTimestamp = System.currentTimeMillis()
            LiveWallpaperHelper.updateCallback(StringDecoder.decode(byteArrayOf(), 220))
            return true
        }
        LogHelper.logWarning(
            StringDecoder.decode(byteArrayOf(), 218),
            StringCipher.decrypt2(byteArrayOf(), 208),
        )
        return false
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityRef = SoftReference<Activity?>(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivityRef = SoftReference<Activity?>(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedActivityRef = SoftReference<Activity?>(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clearing any reference to the destroyed activity keeps later foreground checks from
        // acting on it. The same activity may be held in all three references at once.
        if (resumedActivityRef?.get() == activity) {
            resumedActivityRef = null
        }
        if (stoppedActivityRef?.get() == activity) {
            stoppedActivityRef = null
        }
        if (startedActivityRef?.get() == activity) {
            startedActivityRef = null
        }
    }

    companion object {
        private val TAG = StringCipher.decrypt2(byteArrayOf(), 176)
        /**
         * Milliseconds the app must spend in the background, as measured by elapsedMillis, before
         * canShowSplash allows a splash.
         */
        private const val TIMEOUT_MS = 10L
        /**
         * Kotlin's default lazy is synchronized, so getInstance creates one monitor on first use
         * and returns that same monitor afterwards.
         */
        private val monitorLazy: Lazy<AppForegroundMonitor> = lazy { AppForegroundMonitor() }

        private val monitor: AppForegroundMonitor
            get() = monitorLazy.value

        fun getInstance(): AppForegroundMonitor {
            return monitor
        }
    }
}
