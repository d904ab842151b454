/*
 * Decides whether the window has a display cutout and computes the visible display frame minus the
 * cutout's insets. On API 28 and above it reads the platform DisplayCutout from the decor view's
 * root window insets. On API 26–27 it picks a DisplayInsets strategy by matching the uppercased
 * Build.BRAND against decoded names. Below API 26 it reports no cutout and zero insets. The
 * strategy path queries statusBarInsets only after hasCutout returns true.
 */
package app.display.insets

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import android.view.WindowInsets

import androidx.annotation.RequiresApi

import app.common.strings.codec.text.TextDecoder
import com.d.wa.StringDecoder

import java.util.Locale

object DisplayCutoutHelper {
    @JvmStatic
    fun hasDisplayCutout(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Null root insets, such as from a decor view not yet attached, mean no cutout is
            // reported.
            val notch = getDisplayCutout(activity)
            return notch != null
        }
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            false
        } else {
            // A new strategy is created on every call, and brands that match no branch get the
            // base DisplayInsets.
            val displayInsets = createStrategy()
            displayInsets.hasCutout(activity)
        }
    }

    @RequiresApi(api = 28)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        val window = activity.window
        val decorView = window.decorView
        val insets: WindowInsets? = decorView.rootWindowInsets
        if (insets == null) {
            return null
        } else {
            return insets!!.displayCutout
        }
    }

    // Visible display frame shrunk by the cutout insets.
    @JvmStatic
    fun getSafeInsets(activity: Activity): Rect {
        val r = getVisibleFrame(activity)
        var insets: Rect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            insets = getCutoutRect(activity)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            insets = getStrategyRect(activity)
        } else {
            insets = Rect(0, 0, 0, 0)
        }

        // Each side moves inward by the matching inset. For example, a frame of (0, 0, 1080, 2340)
        // with a top inset of 90 becomes (0, 90, 1080, 2340).
        r.left = r.left + insets.left
        r.top = r.top + insets.top
        r.right = r.right - insets.right
        r.bottom = r.bottom - insets.bottom
        return r
    }

    @RequiresApi(api = 26)
    private fun getStrategyRect(activity: Activity): Rect {
        val displayInsets = createStrategy()
        // An empty Rect is all zeros, so getSafeInsets leaves the frame unchanged when no cutout
        // is reported.
        return if (displayInsets.hasCutout(activity)) displayInsets.statusBarInsets(activity) else Rect()
    }

    @RequiresApi(api = 28)
    private fun getCutoutRect(activity: Activity): Rect {
        val cutout = getDisplayCutout(activity)
        // Uses the safe insets on all four sides, so a cutout on any edge shrinks the frame on
        // that edge.
        return if (cutout == null) Rect() else Rect(
            cutout!!.safeInsetLeft,
            cutout!!.safeInsetTop,
            cutout!!.safeInsetRight,
            cutout!!.safeInsetBottom
        )
    }

    // Picks the cutout strategy by device brand.
    @RequiresApi(api = 26)
    private fun createStrategy(): DisplayInsets {
        // Locale.ROOT keeps the uppercasing independent of the device locale. The branches are
        // compared in order and the first match wins.
        when (getBrand().uppercase(Locale.ROOT)) {
            StringDecoder.decrypt2(byteArrayOf(), 221) -> return SystemPropertyCutoutStrategy()
            TextDecoder.decode(byteArrayOf(), 66) -> return FlagCutoutStrategy()
            TextDecoder.decode(byteArrayOf(), 1) -> return FeatureCutoutStrategy()
            TextDecoder.decode(byteArrayOf(), 47) -> return ClassLoaderCutoutStrategy()
            else -> return DisplayInsets()
        }
    }

    private fun getVisibleFrame(activity: Activity): Rect {
        val rect = Rect()
        val window = activity.window
        val view = window.decorView
        view.getWindowVisibleDisplayFrame(rect)
        return rect
    }

    private fun getBrand(): String {
        return Build.BRAND
    }

    private fun logDebug(`object`: Any) {
        val message = `object`.toString()
        Log.d(StringDecoder.decrypt2(byteArrayOf(), 177), message)
    }
}
