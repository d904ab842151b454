/*
 * Inflates the three-image card layout and binds a HotItem into it: title and author text, then up
 * to three image URLs into fixed slots inside one container, which is hidden when there are no
 * images. Finally the item's tracker, if present, receives a ViewBundle that each holder builds
 * once, on its first bind, and reuses for every later item.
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
import app.ui.rows.ThreeImageCardBinding
import com.shjdha.android.R

class ThreeImageCardDelegate : BindingAdapter2<HotItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.three_image_card, group, false)
        return ThreeImageViewHolder(view)
    }

    inner class ThreeImageViewHolder(view: View) : BindingViewHolder<HotItem, ThreeImageCardBinding>(view) {

        // Root view and the views handed to the item's tracker, built on first use
        private val viewsLazy = lazy {
            ViewBundle(
                view.rootView,
                arrayListOf(binding.titleView, binding.authorView, binding.imageContainer),
                arrayListOf()
            )
        }

        override fun bind(item: HotItem) {
            binding.titleView.text = item.title
            binding.authorView.text = item.author
            val imageList = item.imgList
            // Visibility is set in both branches because a recycled holder may still carry the
            // previous item's state.
            if (imageList.isNullOrEmpty()) {
                binding.imageContainer.visibility = View.GONE
            } else {
                binding.imageContainer.visibility = View.VISIBLE
                ImageLoaderProxy.getInstance().loadImage(binding.firstImage, imageList[0])
                // Short lists still call the loader for every slot: with two URLs, the second slot
                // gets index 1 and the third gets an empty URL.
                ImageLoaderProxy.getInstance().loadImage(binding.secondImage, imageList.getOrNull(1) ?: "")
                ImageLoaderProxy.getInstance().loadImage(binding.thirdImage, imageList.getOrNull(2) ?: "")
            }
            // Also called when the container is hidden, so tracking does not depend on images.
            item.viewTracker?.accept(contentModel)
        }

        private val contentModel get() = viewsLazy.value
    }
}
