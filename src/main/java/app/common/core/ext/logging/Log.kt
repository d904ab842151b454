/*
 * Debug-log extension on Logger that writes the tag and message to logcat.
 */
package app.common.core.ext.logging

import android.util.Log
import app.common.core.log.Logger

fun Logger.d(tag: String, message: String) {
    Log.d(tag, message)
}
