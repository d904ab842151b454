package app.crashreport

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import app.core.text.codec.impl.StringCipher
import com.d.wa.StringDecoder

import kotlin.math.roundToInt

object SystemBarHelper {
    val instance get() = this


    /** Extends content behind display cutout / notch (API 28+). */
    private fun setCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }

    /** Makes the status bar transparent and lets content draw behind it. */
    private fun setTransparentStatusBar(window: Window) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                window.statusBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    /** Sets height and top padding on [view] once it's been laid out. */
    private fun applyTopPadding(
        layoutParams: ViewGroup.LayoutParams,
        view: View,
        statusBarHeight: Int
    ) {
        layoutParams.height = view.height + statusBarHeight
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + statusBarHeight,
            view.paddingRight,
            view.paddingBottom
        )
        view.layoutParams = layoutParams
    }

    /**
     * Sets the window status bar color Compat way.
     *
     * @param window The Window element.
     * @param color The int color value.
     * @return SystemBarHelper instance to confirm one method call at once.
     */
    fun setStatusBarColor(window: Window, color: Int): SystemBarHelper {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
        return this
    }

    /**
     * Sets the window navigation bar color Compat way.
     *
     * @param window The Window element.
     * @param color The int color value.
     * @return SystemBarHelper instance to confirm one method call at once.
     */
    fun setNavigationBarColor(window: Window, color: Int): SystemBarHelper {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
        return this
    }

    /**
     * Adds paddingTop with the status bar height to the provided view.
     *
     * @param context The current activity used to get the resources.
     * @param target The target view to which the padding is added.
     * @return SystemBarHelper instance to confirm one method call at once.
     */
    fun addStatusBarPadding(context: Context, target: View): SystemBarHelper {
        val statusBarHeight = getStatusBarHeight(context)
        val targetLayoutParams = target.layoutParams

        if (targetLayoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
            targetLayoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            target.post {
                applyTopPadding(targetLayoutParams, target, statusBarHeight)
            }
        } else {
            targetLayoutParams.height = targetLayoutParams.height + statusBarHeight
            target.setPadding(
                target.paddingLeft,
                target.paddingTop + statusBarHeight,
                target.paddingRight,
                target.paddingBottom
            )
            target.layoutParams = targetLayoutParams
        }
        return this
    }

    /**
     * Makes the window status bar transparent Compat way.
     * Useful when content overlays status bar.
     *
     * also applies:
     * SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN and
     * SYSTEM_UI_FLAG_LAYOUT_STABLE
     * on Lollipop and up
     *
     * @param window The Window element.
     * @return SystemBarHelper instance to confirm one method call at once.
     */
    fun makeStatusBarTransparent(window: Window): SystemBarHelper {
        setTransparentStatusBar(window)
        setCutoutMode(window)
        return this
    }

    /**
     * Checks if the device has locked himself or not
     *
     * @param context The current activity context
     * @return true if the device is locked. false otherwise.
     */
    fun isKeyguardLocked(context: Context): Boolean {
        val kgMgr = context.getSystemService(StringDecoder.decode(byteArrayOf(), 91)) as? KeyguardManager
        return kgMgr?.isKeyguardLocked ?: false
    }

    /**
     * Sets the window status and navigation bar to a given SDK color Compat way.
     *
     * @param window The Window element.
     * @param color int color value.
     * @return SystemBarHelper instance to confirm one method call at once.
     */
    fun setSystemBarColors(window: Window, color: Int): SystemBarHelper
            = setStatusBarColor(window, color).setNavigationBarColor(window, color)

    /**
     * Gets as much fullscreen experience as possible
     *
     * @param window The Window element.
     * @return SystemBarHelper instance to confirm one method call at once.
     */
    fun setFullscreenLayout(window: Window): SystemBarHelper {
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = uiOptions
        setCutoutMode(window)
        return this
    }

    /**
     * Gets as much immersive fullscreen experience as possible.
     *
     * @param window The Window element.
     * @return SystemBarHelper instance to confirm one method call at once.
     */
    fun setImmersiveLayout(window: Window): SystemBarHelper {
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.or(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.or(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.or(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                    )
                )
            )

        window.decorView.systemUiVisibility = uiOptions
        setCutoutMode(window)
        return this
    }


    /**
     * Returns the status bar height in an Android device.
     *
     * @param context The activity on which you want to get the status bar height.
     * @return The status bar height of the screen in Android.
     */
    fun getStatusBarHeight(context: android.content.Context): Int {
        return try {
            val resourceId = android.content.res.Resources.getSystem().getIdentifier(
                StringDecoder.decode(
                    byteArrayOf(),
                    39
                ), StringCipher.decode(byteArrayOf(), 1), StringDecoder.decode(
                    byteArrayOf(),
                    141
                )
            )
            if (resourceId > 0) {
                val sbResId = context.resources.getDimensionPixelSize(resourceId)
                val sbSysResId = android.content.res.Resources.getSystem().getDimensionPixelSize(
                    resourceId
                )

                // when the system value is smaller, rescale the app value by the density ratio
                if (sbSysResId < sbResId) {
                    val density = context.resources.displayMetrics.density
                    (sbResId * android.content.res.Resources.getSystem().displayMetrics.density / density).roundToInt()
                } else {
                    sbSysResId
                }
            } else 0
        } catch (e: Resources.NotFoundException) {
            0
        }
    }
}
