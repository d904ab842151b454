/*
 * Returns a throwable's stack trace as text, via android.util.Log.
 */
package app.toolkit.error

import android.util.Log

fun stackTraceText(throwable: Throwable): String = Log.getStackTraceString(throwable)
