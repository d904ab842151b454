package app.ad.nativeview

import ad.bridge.AdHost
import ad.view.AdInfo2
import android.content.Context
import android.view.View

/** A native renderer that draws the engine's ad itself and shows it in a host. */
interface ShowableAd : AdNode {
    fun createView(context: Context, adSource: AdInfo2): View?

    fun showAd(host: AdHost)
}
