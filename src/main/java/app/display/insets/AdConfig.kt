package app.display.insets

import android.content.Context
import android.graphics.Rect

/** Reads the status-bar insets and whether the screen has a cutout (notch). */
interface AdConfig {
    fun statusBarInsets(context: Context): Rect
    fun hasCutout(context: Context): Boolean
}
