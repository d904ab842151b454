/*
 * Shows a HotItem as a text-only row, with no image loading. onCreateViewHolder inflates text_item
 * into a TextViewHolder, and bind copies the title, description and author before passing the
 * holder's ViewBundle to the item's viewTracker.
 */
package app.feature.card.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.card.databinding.TextItemBinding
import app.hotnews.model.HotItem
import app.hotnews.model.ViewBundle
import app.ui.binding2.BindingAdapter2
import com.shjdha.android.R

class TextItemAdapter : BindingAdapter2<HotItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout params resolve.
        val itemView = inflater.inflate(R.layout.text_item, group, false)
        val holder = TextViewHolder(itemView)
        return holder
    }

    inner class TextViewHolder(itemView: View) :
        BindingAdapter2.BindingViewHolder<HotItem, TextItemBinding>(itemView) {

        override fun bind(item: HotItem) {
            binding.title.text = item.title
            binding.desc.text = item.desc
            binding.author.text = item.author

            // Skipped when the item has no viewTracker, in which case the lazy bundle is never
            // built.
            item.viewTracker?.accept(viewModel)
        }

        /**
         * Created once per holder on first access; it lists the three text views and an empty
         * second list.
         */
        private val viewModel by lazy {
            ViewBundle(
                itemView.rootView,
                arrayListOf(
                    binding.title,
                    binding.desc,
                    binding.author
                ),
                arrayListOf()
            )
        }
    }
}
