/*
 * Top-level helpers for views, pairs, navigation, toasts and byte sizes. The navigation helpers
 * all call AppContext.getLazyInstance(...).start with a callback. loadFragment keeps the resolved
 * object from that callback, and the others only log the result.
 */
package app.fragment.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.core5.FragmentHelper
import app.core5.Logger2
import app.router.core.AppContext
import app.router.result.NavigationResult
import app.strings.TextDecoder
import com.strings.decoder.StringDecoder
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * The action runs with the clicked view as its receiver.
 */
@SuppressLint("CheckResult")
fun setClickAction(
    view: View,
    action: View.() -> Unit
) {
    view.setOnClickListener { action(view) }
}

fun <A, B> pairOf(first: A, second: B) = ValuePair(first, second)

/**
 * Sends fragmentId as a string extra on a request to a fixed target; the callback only logs the
 * result.
 */
fun preloadFragment(context: Context, fragmentId: String) {
    val request = AppContext.getLazyInstance(StringDecoder.decode(byteArrayOf(), 205))
    request.putString(TextDecoder.decode(byteArrayOf(), 103), fragmentId)
    request.start(context) { logFailure(it) }
}

/**
 * Returns the object the callback stored before start returned, cast to Fragment; null on any
 * exception, including a failed cast.
 */
fun loadFragment(context: Context, fragmentId: String): Fragment? {
    return try {
        var fragment: Any? = null
        AppContext.getLazyInstance(fragmentId)
            .start(context) {
                fragment = storeResult(it)
            }
        fragment as Fragment?
    } catch (e: Exception) {
        Logger2.logTagged(StringDecoder.decode(byteArrayOf(), 221), TextDecoder.decode(byteArrayOf(), 84) + e.message)
        null
    }
}

private fun logFailure(result: NavigationResult) {
    Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 100) + result.describe())
}

private fun storeResult(result: NavigationResult): Any? {
    return result.resolvedObject()
}

/**
 * screenId is used directly as the lazy instance name.
 */
fun startActivity(context: Context, screenId: String) {
    AppContext.getLazyInstance(screenId)
        .start(context) {
            logResult(it)
        }
}

private fun logResult(result: NavigationResult) {
    Logger2.logDebug(TextDecoder.decode(byteArrayOf(), 251) + result.describe())
}

fun showToast(msg: String) {
    Toast.makeText(FragmentHelper.getApplication(), msg, Toast.LENGTH_SHORT).show()
}

fun formatSize(bytes: Long): String {
    // Returns early for zero and negative sizes, which also keeps log10 away from zero and
    // negative input.
    if (bytes <= 0) return TextDecoder.decode(byteArrayOf(), 248)

    val units = arrayOf(
        StringDecoder.decode(byteArrayOf(), 13),
        TextDecoder.decode(byteArrayOf(), 141),
        StringDecoder.decode(byteArrayOf(), 34),
        StringDecoder.decode(byteArrayOf(), 42),
        StringDecoder.decode(byteArrayOf(), 226)
    )
    // Whole number of 1024 steps, for example 1536 bytes gives about 1.058, truncated to 1, so the
    // output is 1536 / 1024 = 1.5 followed by units[1].
    val digitGroups = (log10(bytes.toDouble()) / log10(1024.0)).toInt()

    return DecimalFormat(TextDecoder.decode(byteArrayOf(), 79))
        .format(bytes / 1024.0.pow(digitGroups.toDouble())) +
            units[digitGroups]
}
