/*
 * Shows HotItem records as cards in a BindingAdapter2 list. Each card is shown open or collapsed
 * depending on the item's isClose flag. The close click handler sets that flag on the adapter's
 * stored item and asks for the row to be rebound, and bind then hides every view. An open card
 * gets its title, images, name and button text, and its lazily built ViewBundle is passed to the
 * item's viewTracker.
 */
package app.hotnews.feature.card.ui.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crypt.codec.text.decode.CryptStringDecoder
import app.hotnews.model.HotItem
import app.hotnews.model.ViewBundle
import app.image.loader.provider.ImageLoaderProxy
import app.ui.binding2.BindingAdapter2
import app.hotnews.feature.card.databinding.SheetBinding
import com.d.wa.StringDecoder
import com.shjdha.android.R

class HotCardAdapter : BindingAdapter2<HotItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without attaching it to parent, since RecyclerView attaches rows
        // itself.
        val binding = inflater.inflate(R.layout.gru, parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(view: View) : BindingViewHolder<HotItem, SheetBinding>(view) {

        init {
            // Tapping the close button collapses the card in place
            binding.collectCandidates.setOnClickListener {
                // The position is read when the click happens, so the item looked up is the one
                // the row shows at that moment.
                val position = layoutPosition
                val oldItem = this@HotCardAdapter.adapter.items[position] as HotItem
                // The flag is written into the stored item, so the collapsed state survives later
                // rebinds and recycling.
                oldItem.isClose = true
                this@HotCardAdapter.adapter.notifyItemChanged(position)
            }
        }

        /**
         * The bundle is built once per holder on first use and reused for every item this holder
         * binds later.
         */
        private val viewModel: ViewBundle by lazy {
            ViewBundle(
                view.rootView,
                primaryViews = arrayListOf(
                    binding.countMatches,
                    binding.countEntries,
                    binding.listAll,
                    binding.resolveEntry,
                    binding.lazyInstance
                ),
                secondaryViews = arrayListOf(
                    binding.findBestEntry
                )
            )
        }

        override fun bind(item: HotItem) {
            // Both branches set every view because holders are recycled, and a holder that last
            // showed a collapsed card must be made visible again.
            if (item.isClose) {
                binding.countMatches.visibility = View.GONE
                binding.countEntries.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.listAll.visibility = View.GONE
                binding.findBestEntry.visibility = View.GONE
                binding.resolveEntry.visibility = View.GONE
                binding.lazyInstance.visibility = View.GONE
                binding.collectCandidates.visibility = View.GONE
            } else {
                binding.countMatches.visibility = View.VISIBLE
                binding.countEntries.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.listAll.visibility = View.VISIBLE
                binding.findBestEntry.visibility = View.VISIBLE
                binding.resolveEntry.visibility = View.VISIBLE
                binding.lazyInstance.visibility = View.VISIBLE
                binding.collectCandidates.visibility = View.VISIBLE

                val title = item.title
                // A null or empty title hides only the title view, overriding the VISIBLE set just
                // above.
                if (title.isNullOrEmpty()) {
                    binding.countMatches.visibility = View.GONE
                } else {
                    binding.countMatches.visibility = View.VISIBLE
                    binding.countMatches.text = title
                }
                // getOrNull(0) gives null for an empty list, so both a missing and an empty
                // imgList fall back to an empty string.
                val img = item.imgList?.getOrNull(0) ?: ""
                ImageLoaderProxy.getInstance().loadImage(binding.countEntries, img)

                val name = item.brandName ?: StringDecoder.decrypt2(byteArrayOf(), 118)

                binding.listAll.text = name
                val buttonText = if (item.isNeedDownload) {
                    CryptStringDecoder.decode(byteArrayOf(), 116)
                } else {
                    CryptStringDecoder.decode(byteArrayOf(), 103)
                }
                binding.lazyInstance.text = buttonText

                ImageLoaderProxy.getInstance().loadImage(binding.resolveEntry, item.logoUrl ?: "")
                // Only open cards reach the viewTracker.
                item.viewTracker?.accept(viewModel)
            }
        }
    }
}
