package app.ui.helper

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * A utility object for managing window-level visual configurations,
 * such as system bar styling and display cutout handling.
 */
object WindowStyler {

    /**
     * Enables the activity to render into the short edges of the device, including cutout areas.
     */
    fun enableShortEdgesCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    /**
     * Makes the system status bar transparent and ensures layouts can extend behind it.
     */
    fun makeStatusBarTransparent(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /**
     * Lets the layout extend behind the status bar and into the short-edge cutout area.
     */
    fun applyFullScreen(window: Window): WindowStyler {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        enableShortEdgesCutout(window)
        return this
    }

    /**
     * Sets light status and navigation bar icons.
     */
    fun setLightSystemBars(window: Window, isLight: Boolean) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = isLight
        controller.isAppearanceLightNavigationBars = isLight
    }

    /**
     * Applies transparent status bar and enables cutout display for the short edges.
     */
    fun applyImmersive(window: Window): WindowStyler {
        makeStatusBarTransparent(window)
        enableShortEdgesCutout(window)
        return this
    }
}
