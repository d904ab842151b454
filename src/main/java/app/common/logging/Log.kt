/*
 * Debug-log extension callable on any object; writes the tag and message to logcat.
 */
package app.common.logging

import android.util.Log

fun Any.log(tag: String, message: String) {
    Log.d(tag, message)
}
