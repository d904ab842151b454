package app.core.util.view.rom

import android.app.Activity
import android.os.Build
import android.view.WindowManager

/** Per-ROM window fixes: lets the content reach into the display cutout (notch) where the ROM has one. */
object RomHelper {
    @JvmStatic
    fun adjustForRom(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = activity.window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity.window.attributes = params
        }
    }
}
