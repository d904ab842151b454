/*
 * Builds media rows for a RecyclerView from the media_row layout. Each MediaRowHolder answers the
 * getters for title, subtitle, icon, leading and trailing views, container and frame with the
 * MediaRowBinding views of the same names. The one source passed to the adapter is shared by every
 * holder.
 */
package app.ui.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.shjdha.android.R

import app.core2.ValueConsumer
import app.feed.cards.model.StateEvent
import app.media.request.model.LoadRequest
import app.ui.binding.MediaRowBinding

class MediaRowAdapter(
    private val source: ValueConsumer<StateEvent<LoadRequest>>
) : BaseRowAdapter() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder =
        MediaRowHolder(
            inflater.inflate(
                R.layout.media_row,
                parent,
                false
            )
        )

    /**
     * Declared inner so getSource can return the enclosing adapter's source, which means each
     * holder keeps a reference to its adapter.
     */
    inner class MediaRowHolder(view: View)
        : BaseRowAdapter.BaseRowHolder<MediaRowBinding>(view) {

        override fun getTitle(): TextView=binding.title
        override fun getLeadingView(): View=binding.leadingView
        override fun getTrailingView(): View=binding.trailingView
        override fun getSubtitle(): TextView=binding.subtitle
        override fun getContainer(): ViewGroup=binding.container
        override fun getIcon(): ImageView=binding.icon

        override fun getSource() = source

        override fun getFrame(): ViewGroup = binding.frame
    }

}
