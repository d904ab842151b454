/*
 * Shows a HotItem as an image card. onCreateViewHolder inflates card_item into a CardViewHolder,
 * and each bind fills the title, author and first image, then hands the holder's ViewBundle to the
 * item's viewTracker when one is set.
 */
package app.feature.card.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.card.databinding.CardItemBinding
import app.hotnews.model.HotItem
import app.hotnews.model.ViewBundle
import app.image.loader.provider.ImageLoaderProxy
import app.ui.binding2.BindingAdapter2
import com.shjdha.android.R

class CardItemAdapter : BindingAdapter2<HotItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false lets the layout params resolve against the
        // RecyclerView, while leaving the attach to it.
        val itemView = inflater.inflate(R.layout.card_item, group, false)
        val holder = CardViewHolder(itemView)
        return holder
    }

    inner class CardViewHolder(itemView: View) :
        BindingViewHolder<HotItem, CardItemBinding>(itemView) {

        override fun bind(item: HotItem) {
            binding.title.text = item.title
            binding.author.text = item.author
            // Only the first image is shown, so ["x","y"] loads "x"; a null or empty list gives
            // "", and the ?: below also turns a null first entry into "".
            val imgId = if (item.imgList.isNullOrEmpty()) "" else item.imgList?.get(0)
            ImageLoaderProxy.getInstance().loadImage(binding.image, imgId ?: "")
            item.viewTracker?.accept(viewModel)
        }

        /**
         * Built on first bind and then reused, so a recycled holder passes the same bundle for
         * every item it shows.
         */
        private val viewModel by lazy {
            ViewBundle(
                itemView.rootView,
                arrayListOf(
                    binding.title,
                    binding.author,
                    binding.image
                ),
                arrayListOf()
            )
        }
    }

}
