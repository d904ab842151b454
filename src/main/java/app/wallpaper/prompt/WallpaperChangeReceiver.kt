/*
 * Reacts to one broadcast action by re-checking the wallpaper state and recording one of two
 * analytics screens. onReceive pushes a fresh random string into randomFlow. The collector started
 * in init debounces those pushes by 500 ms, so a burst of broadcasts leads to one check.
 */
package app.wallpaper.prompt

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bootstrap.AnalyticsTracker
import app.flow.launchIn
import app.lifecycle.startup.AppContextHolder
import app.util.Logger2
import app.text.StringCipher
import com.d.wa.StringDecoder
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * WallPaper 변경 리시버
 */
class WallpaperChangeReceiver : BroadcastReceiver() {

    /**
     * StateFlow ignores a value equal to its current one, so each broadcast sets a new random
     * number.
     */
    val randomFlow = MutableStateFlow("")

    init {
        launchIn {
            randomFlow
                .debounce(500)
                .collectLatest {
                    WallpaperMonitor.checkWallpaperState()

                    val holder = AppContextHolder
                    val wallpaperManager = WallpaperManager.getInstance(holder.getContext())
                    // A static wallpaper has no wallpaper info, so the null result takes the else
                    // branch.
                    if (wallpaperManager.getWallpaperInfo()?.packageName == holder.getContext().packageName) {
                        AnalyticsTracker.trackScreen(StringCipher.decode(byteArrayOf(), 243))
                    } else {
                        AnalyticsTracker.trackScreen(StringDecoder.decode(byteArrayOf(), 129))
                    }
                }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            StringCipher.decode(byteArrayOf(), 74) -> {
                Logger2.log(StringDecoder.decode(byteArrayOf(), 209))
                randomFlow.tryEmit(Random.nextInt().toString())
            }
        }
    }
}
