package app.ui.binder

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.wallpaper.prompt.WallpaperMonitor
import com.prisanex.render.WallpaperRenderService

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

        /** Opens the system's live wallpaper picker on the app's wallpaper. */
        @JvmStatic
        fun chooseWallpaper(activity: Activity) {
            activity.startActivity(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(activity, WallpaperRenderService::class.java)))
        }

        @JvmStatic
        fun getActiveStateLiveData(): LiveData<Boolean> = WallpaperMonitor.activeState

        /** The state is known: the activity stops watching it. */
        @JvmStatic
        fun activateWallpaper(activity: FragmentActivity) {
            WallpaperMonitor.activeState.removeObservers(activity)
        }
    }
}
