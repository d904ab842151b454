package app.routing.core.internal.setup

import android.content.Context

/** The in-app router's set-up: holds the application context routes are opened with. */
object Router {
    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
