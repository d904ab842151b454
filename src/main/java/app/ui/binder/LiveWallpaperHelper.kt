package app.ui.binder

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.wallpaper.prompt.WallpaperMonitor

/** The app's live wallpaper: whether it is the current one, and what its service draws. */
class LiveWallpaperHelper private constructor() {

    /** What the wallpaper draws: its picture and a handle the user can drag. */
    interface StatusCallback {
        val label: String
        val startDrawable: Drawable?
        val handleDrawable: Drawable?
        fun isEnabled(): Boolean
        fun getWallpaperDrawable(context: Context): Drawable?
        /** Where the handle rests. */
        fun computeBounds(context: Context): Rect
    }

    /** Plain placeholder art: a solid picture and a round handle near the bottom. */
    class PlainWallpaper : StatusCallback {
        override val label = "plain"
        override val startDrawable: Drawable = ColorDrawable(Color.rgb(0x2F, 0x80, 0xED))
        override val handleDrawable: Drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
        }

        override fun isEnabled() = true

        override fun getWallpaperDrawable(context: Context): Drawable = startDrawable

        override fun computeBounds(context: Context): Rect {
            val metrics = context.resources.displayMetrics
            val size = (48 * metrics.density).toInt()
            val left = (metrics.widthPixels - size) / 2
            val top = metrics.heightPixels - size * 3
            return Rect(left, top, left + size, top + size)
        }
    }

    var statusCallback: StatusCallback? = PlainWallpaper()

    fun refreshActiveState() {
        WallpaperMonitor.checkWallpaperState()
    }

    fun isOwnWallpaperActive(context: Context): Boolean =
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName

    fun reportWallpaperStatus(context: Context) {
        WallpaperMonitor.activeState.postValue(isOwnWallpaperActive(context))
    }

    companion object {
        @JvmStatic
        val instance = LiveWallpaperHelper()
    }
}
