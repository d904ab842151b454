/*
 * A RecyclerView adapter over a list it owns. setItems copies the given list and redraws every
 * row. Each row is inflated from one layout into a BaseViewHolder, and subclasses fill the row in
 * convert. Taps go to the single listener, with the row's current position.
 */
package app.common.ui.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter of one row layout, with a listener for taps on a row. */
abstract class BaseListAdapter<T, VH : BaseViewHolder>(@LayoutRes private val layoutResId: Int) : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<T>()
    private var onItemClick: ((BaseListAdapter<T, VH>, View, Int) -> Unit)? = null

    abstract fun convert(holder: VH, item: T)

    fun getItems(): List<T> = items

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (BaseListAdapter<T, VH>, View, Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The cast is unchecked, so VH must be BaseViewHolder itself, because nothing else is
        // built here.
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            // The position is read at tap time, so it stays right after rows move. A row being
            // removed reports NO_POSITION, and that tap is dropped.
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(this, view, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, items[position])
}
