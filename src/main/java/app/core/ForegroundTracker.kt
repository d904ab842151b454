/*
 * Tracks which activities exist and whether the app process is in the foreground. register wires
 * ActivityCallbacks into the Application, which records each activity in the two sets and in
 * currentActivity, then forwards the same event to every listener in callbacks. AppStateObserver,
 * attached to ProcessLifecycleOwner, sets foregroundState on process start and stop. The only
 * instance comes from getInstance, and nothing changes until register has been called.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.core.ext.logging.d
import app.common.core.log.Logger
import app.support.text.codec.cipher.TextCipher
import com.d.wa.StringDecoder

class ForegroundTracker private constructor() {

    /**
     * Set on resume and cleared on stop or destroy only if it still holds that same activity. For
     * example, if A resumes and then B resumes, A's later stop leaves it as B.
     */
    private var currentActivity: Activity? = null
    /**
     * Receives each event after this tracker has updated its own state. It is filled only through
     * getCallbacks, because nothing in this class adds to it.
     */
    private val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    // Activities that have been created and not yet destroyed
    private val startedActivities = ArraySet<Activity>()
    // Activities that have been resumed and not yet stopped
    private val resumedActivities = ArraySet<Activity>()

    /**
     * Starts as false, so isInForeground reads false until the process lifecycle dispatches
     * ON_START.
     */
    private val foregroundState = MutableLiveData<Boolean>(false)

    private val foreground: LiveData<Boolean> = foregroundState

    /**
     * Comparing with true makes a null value count as background.
     */
    val isInForeground get() = foreground.value == true

    val curActivity get() = currentActivity

    /**
     * Each call adds another callback and observer, so events are recorded and forwarded once per
     * call.
     */
    fun register(application: Application) = application.run {
        registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppStateObserver())
    }

    fun getForeground(): LiveData<Boolean> = foreground

    /**
     * With a null argument, every tracked activity is finished. finish only requests the close,
     * and removal from startedActivities happens later in onActivityDestroyed, not during this
     * loop.
     */
    fun finishOtherActivities(excepted: Activity? = null) {
        startedActivities.forEach {
            if (excepted != it) {
                it.finish()
            }
        }
    }

    fun getCallbacks(): MutableList<Application.ActivityLifecycleCallbacks> = callbacks

    /**
     * Both getters return a snapshot copy, so callers cannot change the sets and later events do
     * not alter the returned list.
     */
    fun getResumedActivityList() = resumedActivities.toList()

    fun getStartedActivityList() = startedActivities.toList()

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Logger.d(StringDecoder.decode(byteArrayOf(), 199), "${TextCipher.decode(byteArrayOf(), 39)}$activity")
            // The activity is added before forwarding, so listeners already see it in
            // getStartedActivityList.
            startedActivities.add(activity)

            for (callback in getCallbacks()) {
                callback.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger.d(StringDecoder.decode(byteArrayOf(), 140), "${TextCipher.decode(byteArrayOf(), 79)}$activity")
            if (currentActivity == activity) {
                currentActivity = null
            }
            startedActivities.remove(activity)

            for (callback in getCallbacks()) {
                callback.onActivityDestroyed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            Logger.d(StringDecoder.decode(byteArrayOf(), 111), "${StringDecoder.decode(byteArrayOf(), 204)}${activity}")
            for (callback in getCallbacks()) {
                callback.onActivityPaused(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            Logger.d(StringDecoder.decode(byteArrayOf(), 188), "${TextCipher.decode(byteArrayOf(), 215)}${activity}")
            currentActivity = activity
            resumedActivities.add(activity)

            for (callback in getCallbacks()) {
                callback.onActivityResumed(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Logger.d(TextCipher.decode(byteArrayOf(), 233), "${StringDecoder.decode(byteArrayOf(), 12)}${activity}")
            for (callback in getCallbacks()) {
                callback.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            Logger.d(StringDecoder.decode(byteArrayOf(), 18), "${StringDecoder.decode(byteArrayOf(), 68)}${activity}")
            for (callback in getCallbacks()) {
                callback.onActivityStarted(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            Logger.d(TextCipher.decode(byteArrayOf(), 1), "${TextCipher.decode(byteArrayOf(), 192)}${activity}")
            if (currentActivity == activity) {
                currentActivity = null
            }
            // Removal happens on stop rather than on pause, so an activity that is paused but
            // still visible stays in the resumed list.
            resumedActivities.remove(activity)

            for (callback in getCallbacks()) {
                callback.onActivityStopped(activity)
            }
        }
    }

    inner class AppStateObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            Logger.d(StringDecoder.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 56))
            // Process ON_STOP arrives only after the last activity has stopped, not on each
            // activity's stop.
            foregroundState.value = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            Logger.d(StringDecoder.decode(byteArrayOf(), 178), StringDecoder.decode(byteArrayOf(), 147))
            foregroundState.value = true
        }
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        private val instanceLazy = lazy { ForegroundTracker() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 226)

        @JvmStatic
        fun getInstance() = instanceLazy.value
    }

}
