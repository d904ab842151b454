package app.ui.rows

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ad.core.service.manager.handle.Handle
import app.ad.nativeview.BaseNativeAdView
import app.analytics.RequestController
import app.core2.ValueConsumer
import app.delegate.linker.BaseListFragment
import app.feed.cards.model.FeedCard
import app.feed.cards.model.StateEvent
import app.media.request.model.LoadRequest
import app.tag.target.ViewGroupTarget

/** A list row that shows the native ad of its [LoadRequest] in the row's own views; the ad's events go to the row's source. */
abstract class BaseRowAdapter : BaseListFragment<LoadRequest, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: LoadRequest) {
        (holder as BaseRowHolder<*>).show(item)
    }

    abstract class BaseRowHolder<B : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
        val binding: B = DataBindingUtil.bind(view)!!
        private var handle: Handle? = null

        open fun getTitle(): TextView? = null
        open fun getSubtitle(): TextView? = null
        open fun getIcon(): ImageView? = null
        open fun getLeadingView(): View? = null
        open fun getTrailingView(): View? = null
        abstract fun getContainer(): ViewGroup
        abstract fun getFrame(): ViewGroup
        abstract fun getSource(): ValueConsumer<StateEvent<LoadRequest>>

        fun show(request: LoadRequest) {
            handle?.close()
            request.secondary = RowTemplate()
            handle = RequestController.getInstance().show(request, ViewGroupTarget(itemView as ViewGroup), getSource())
        }

        /** The row's frame is the ad's view: the renderer takes it out of the row and puts it back inside its own frame. */
        private inner class RowTemplate : BaseNativeAdView() {
            override fun getRoot(context: Context, parent: ViewGroup, card: FeedCard): View =
                getFrame().also { (it.parent as? ViewGroup)?.removeView(it) }

            override fun getMediaContainer() = getContainer()
            override fun getTitleView() = getTitle()
            override fun getDescView() = getSubtitle()
            override fun getIconView() = getIcon()
            override fun getMarkView() = getLeadingView()
            override fun getCloseView() = getTrailingView()
        }
    }
}
