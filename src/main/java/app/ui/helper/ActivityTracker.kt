package app.ui.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Singleton object responsible for tracking the active Activity and
 * maintaining a global application foreground/background state.
 */

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /** The currently active/resumed activity. */
    var currentActivity: Activity? = null

    /** LiveData that tracks whether the app is currently in the foreground. */
    val isForeground = MutableLiveData(false)



    /**
     * Called when an activity is created.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity)
    }

    /**
     * Called when an activity is destroyed.
     * Clears currentActivity if it matches the destroyed one.
     */
    override fun onActivityDestroyed(activity: Activity) {
        clearCurrentActivity(activity)
        createdActivities.remove(activity)
    }

    /** Called when an activity is paused. */
    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }


    /** Called when an activity is resumed. Updates currentActivity and tracks resumed activities. */
    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        resumedActivities.add(activity)
    }

    /** Unused lifecycle callback. */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /** Unused lifecycle callback. */
    override fun onActivityStarted(activity: Activity) {
    }

    /** Clears currentActivity if it matches the stopped one. */
    override fun onActivityStopped(activity: Activity) {
        clearCurrentActivity(activity)
    }

    /** Called when the app process is created. */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Set of all activities that are currently in the foreground.
     */
    private val resumedActivities = mutableSetOf<Activity>()

    /**
     * Set of all activities that have been created and not yet destroyed.
     */
    private val createdActivities = mutableSetOf<Activity>()



    /** Called when the app process is destroyed. */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /** Called when the app comes to the foreground. */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isForeground.value  =true
    }

    /** Called when the app is paused. */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /** Called when the app goes to the background. */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground.value  =false
    }

    /** Called when the app is started. */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Registers this tracker to the given Application instance to start monitoring.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Sets [activity] as the currently active one.
     */
    @JvmName("trackCurrentActivity")
    private fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Clears [currentActivity] if it matches the given [activity].
     */
    private fun clearCurrentActivity(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }


}
