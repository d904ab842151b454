package app.ad.common.module.render.host

import ad.bridge.ActivityHost
import ad.view.AdInfo2
import android.content.Context
import android.view.View
import app.ad.nativeview.AdNode

/** A renderer that builds the engine's ad view itself, then shows and closes it in an activity. */
interface AdHost : AdNode {
    fun createAdView(context: Context, adInfo: AdInfo2): View

    fun showAd(activity: ActivityHost)

    fun closeAd()
}
