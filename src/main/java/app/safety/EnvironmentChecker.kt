package app.safety

import app.lifecycle.startup.AppContextHolder
import com.shjdha.android.R

/** Tells whether the running app was repackaged: its package is not the one its resources were built for. */
object EnvironmentChecker {
    fun isAppTampered(): Boolean = AppContextHolder.getContext().packageName != R::class.java.`package`?.name
}
