package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.nativeview.BaseNativeAdView
import app.feed.cards.model.FeedCard

/** The plain native ad layout: media, title, description and action button in a column. */
open class DefaultNativeRender : BaseNativeAdView() {
    private var media: FrameLayout? = null
    private var title: TextView? = null
    private var desc: TextView? = null
    private var action: TextView? = null

    override fun getRoot(context: Context, parent: ViewGroup, card: FeedCard): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        media = FrameLayout(context).also { it.id = View.generateViewId(); root.addView(it) }
        title = TextView(context).also { it.id = View.generateViewId(); root.addView(it) }
        desc = TextView(context).also { it.id = View.generateViewId(); root.addView(it) }
        action = TextView(context).also { it.id = View.generateViewId(); root.addView(it) }
        return root
    }

    override fun getMediaContainer(): ViewGroup? = media
    override fun getTitleView(): TextView? = title
    override fun getDescView(): TextView? = desc
    override fun getActionButtonView(): TextView? = action
}

/** The draw (full-media) layout: the media and the title only. */
class DefaultNativeDrawRender : DefaultNativeRender() {
    override fun getDescView(): TextView? = null
    override fun getActionButtonView(): TextView? = null
}

/** The layout for ads without media: text and action button only. */
class DefaultNativeModelRender : DefaultNativeRender() {
    override fun getMediaContainer(): ViewGroup? = null
}
