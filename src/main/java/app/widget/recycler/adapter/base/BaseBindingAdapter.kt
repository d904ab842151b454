/*
 * Keeps its own copy of the rows and draws each one with a single layout. updateItems replaces the
 * copy and redraws the whole list, onCreateViewHolder inflates the layout into a
 * BaseDataBindingHolder, and onBindViewHolder hands that holder and its row to convert.
 */
package app.widget.recycler.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/** A list adapter whose rows are one data-bound layout; subclasses fill a row in [convert]. */
abstract class BaseBindingAdapter<T, VH : BaseDataBindingHolder<*>>(@LayoutRes private val layoutResId: Int) :
    RecyclerView.Adapter<VH>() {

    /**
     * A private copy, so later changes to a caller's list don't reach the rows until the next
     * updateItems.
     */
    private val items = ArrayList<T>()

    abstract fun convert(holder: VH, item: T)

    /**
     * Passing null empties the list.
     */
    fun updateItems(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every holder is a plain BaseDataBindingHolder, so VH must be that class itself; a subclass
     * type fails with ClassCastException where the holder is used as VH.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        BaseDataBindingHolder<ViewDataBinding>(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, items[position])
}
