package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.feed.cards.model.FeedCard

/** The full-page native layout a content page shows: the plain layout stretched over the whole page. */
class FullNativeRender : DefaultNativeRender() {
    override fun getRoot(context: Context, parent: ViewGroup, card: FeedCard): View =
        super.getRoot(context, parent, card).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
}
