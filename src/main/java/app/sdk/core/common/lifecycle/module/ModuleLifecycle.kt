package app.sdk.core.common.lifecycle.module

import android.app.Activity
import android.app.Application
import android.content.Context

/** A module told of the application's and its activities' life cycle. */
interface ModuleLifecycle {
    fun prepare()
    fun init(context: Context)
    fun applicationAttachBaseContext2(application: Application, base: Context)
    fun applicationOnCreate2(application: Application)
    fun activityOnCreate2(activity: Activity)
    fun activityOnResume2(activity: Activity)
    fun activityOnPause2(activity: Activity)
    fun activityOnDestroy(activity: Activity)
}
