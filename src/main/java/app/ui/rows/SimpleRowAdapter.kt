/*
 * Builds plain rows from the simple_row layout. Unlike the detail and media holders,
 * SimpleRowHolder overrides only the container, frame and source getters, and maps just container
 * and frame onto SimpleRowBinding views.
 */
package app.ui.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.shjdha.android.R

import app.core2.ValueConsumer
import app.feed.cards.model.StateEvent
import app.media.request.model.LoadRequest
import app.ui.binding.SimpleRowBinding

class SimpleRowAdapter(
    private val source: ValueConsumer<StateEvent<LoadRequest>>
) : BaseRowAdapter() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder =
        SimpleRowHolder(
            inflater.inflate(
                R.layout.simple_row,
                parent,
                false
            )
        )

    /**
     * This is an inner class, so getSource reads the adapter's constructor source, and every
     * holder this adapter creates shares it.
     */
    inner class SimpleRowHolder(view: View)
        : BaseRowAdapter.BaseRowHolder<SimpleRowBinding>(view) {

        override fun getContainer(): ViewGroup = binding.container

        override fun getSource() = source

        override fun getFrame(): ViewGroup = binding.frame
    }

}
