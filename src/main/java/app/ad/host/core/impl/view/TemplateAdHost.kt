/*
 * The host renders template native ads. createAdView builds a TemplateAdView and keeps it, and
 * later showAd and closeAd forward to that stored view. The feed-card methods do nothing or return
 * a placeholder View.
 */
package app.ad.host.core.impl.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.core2.ValueConsumer
import app.ad.common.module.render.host.AdHost
import app.feed.cards.model.FeedCard
import ad.bridge.ActivityHost
import ad.view.AdInfo2
import ad.view.NativeAd
import ad.nativeview.TemplateAdView
import ads.ui.nativead.NativeAdView

/**
 * 模板广告托管器
 */
class TemplateAdHost : AdHost {

    /**
     * Holds only the latest view from createAdView; until then showAd and closeAd silently do
     * nothing.
     */
    private var adView: TemplateAdView? = null

    override fun createAdView(context: Context, adInfo: AdInfo2): View {
        // The cast throws ClassCastException when adInfo is not a NativeAd.
        val view = TemplateAdView(context, adInfo as NativeAd?)
        adView = view
        return view
    }

    /**
     * Returns null even after createAdView, so callers must keep the view that method returned.
     */
    override fun getView(): View? {
        return null
    }

    override fun createView(context: Context, parent: ViewGroup, config: FeedCard): View {
        return View(context)
    }

    override fun registerView(context: Context, parent: ViewGroup, config: FeedCard) {
        // No-op
    }

    override fun setView(view: View) {
        // No-op
    }

    override fun showAd(activity: ActivityHost) {
        adView?.showAd(activity)
    }

    override fun showConsumer(parent: ViewGroup, consumer: ValueConsumer<Boolean>) {
        // No-op
    }

    override fun closeAd() {
        adView?.closeAd()
    }
}
