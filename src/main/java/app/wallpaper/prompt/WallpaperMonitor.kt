package app.wallpaper.prompt

import android.app.WallpaperManager
import androidx.lifecycle.MutableLiveData
import app.lifecycle.startup.AppContextHolder

/** Whether the app's own live wallpaper is the current one, as last checked. */
object WallpaperMonitor {
    val activeState = MutableLiveData<Boolean>()

    fun checkWallpaperState() {
        val context = AppContextHolder.getContext()
        activeState.postValue(WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName)
    }
}
