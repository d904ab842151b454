package app.common.util

import android.content.Context

/** The app's context, for the file helpers. */
object AdHost {
    val context: Context get() = AppHolder.getContext()
}
