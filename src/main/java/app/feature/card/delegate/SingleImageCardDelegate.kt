/*
 * Inflates the single-image card layout and binds a HotItem into it: title and author text, the
 * first image URL into the cover view, then a ViewBundle handed to the item's tracker if it has
 * one. Each holder builds its bundle once, on its first bind, and reuses it for every later item
 * bound to it.
 */
package app.feature.card.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.hotnews.model.HotItem
import app.hotnews.model.ViewBundle
import app.image.loader.provider.ImageLoaderProxy
import app.ui.binding2.BindingAdapter2
import app.ui.rows.SingleImageCardBinding
import com.shjdha.android.R

class SingleImageCardDelegate : BindingAdapter2<HotItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.single_image_card, group, false)
        return SingleImageViewHolder(view)
    }

    inner class SingleImageViewHolder(view: View) : BindingViewHolder<HotItem, SingleImageCardBinding>(view) {

        // Root view and the views handed to the item's tracker, built on first use
        private val viewsLazy = lazy {
            ViewBundle(
                view.rootView,
                arrayListOf(binding.titleView, binding.coverImage, binding.authorView),
                arrayListOf()
            )
        }

        override fun bind(item: HotItem) {
            binding.titleView.text = item.title
            binding.authorView.text = item.author
            val imageList = item.imgList
            // A null or empty list still reaches the loader, with an empty URL, rather than
            // skipping the call.
            var imageUrl = if (imageList.isNullOrEmpty()) "" else imageList[0]
            ImageLoaderProxy.getInstance().loadImage(binding.coverImage, imageUrl)
            // Runs after the views are filled, so the tracker receives them showing this item; a
            // null tracker skips it.
            item.viewTracker?.accept(contentModel)
        }

        private val contentModel get() = viewsLazy.value
    }
}
