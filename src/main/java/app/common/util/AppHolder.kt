/*
 * Keeps one process-wide Application, set by init, which getContext and getCurrentApplication both
 * return as stored.
 */
package app.common.util

import android.app.Application
import android.content.Context

object AppHolder {
    /**
     * Unset until init runs, so calling either getter earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    fun getContext(): Context {
        return application
    }

    fun init(context: Context) {
        application = toApplication(context)
    }

    fun toApplication(context: Context): Application = when (context) {
        is Application -> context
        else -> context.applicationContext as Application
    }

    fun getCurrentApplication(): Application {
        return application
    }
}
