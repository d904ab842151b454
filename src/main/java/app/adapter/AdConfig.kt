/*
 * Adapts a nullable, caller-supplied mutable list for a RecyclerView, pairing each change to the
 * list with the matching notify call so rows animate instead of fully redrawing. A null list
 * counts as zero rows; bulk inserts then adopt a copy of the incoming items, while addItem does
 * nothing.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class AdConfig<Holder : RecyclerView.ViewHolder, T>(
    val context: Context,
    private var items: MutableList<T>?) : RecyclerView.Adapter<Holder>(),AdHost<T> {

    var inflater: LayoutInflater = LayoutInflater.from(context)

    val isEmpty: Boolean
        get() = itemCount == 0

    override fun getItemCount(): Int {
        // A null list reports zero rows, so isEmpty stays true until a list is set.
        return items?.size ?: 0
    }

    fun getItem(position: Int): T? {
        // Returns null both for a null list and for an index outside 0 until size.
        return items?.takeIf { position in it.indices }?.get(position)
    }

    fun getItems(): List<T>? {
        return items
    }

    override fun setItems(items: MutableList<T>?) {
        // Lists are compared with equals, so an equal list leaves the held one in place; when it
        // is replaced, the old list is emptied first, which any other holder of that list will
        // see.
        if (this.items != items) {
            this.items?.clear()
            this.items = null
            this.items = items
        }
        notifyDataSetChanged()
    }

    override fun clear() {
        items?.clear()
        notifyDataSetChanged()
    }

    override fun addItem(`object`: T) {
        items?.let {
            it.add(`object`)
            notifyItemInserted(it.size - 1)
        }
    }

    fun insertItems(startPosition: Int, items: List<T>) {
        if (this.items != null) {
            val currentCount = this.items!!.size
            this.items!!.addAll(startPosition, items)
            notifyItemRangeInserted(startPosition, items.size)
        } else {
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    override fun insertItem(startPosition: Int, `object`: T) {
        items?.add(startPosition, `object`)
        notifyItemInserted(startPosition)
    }

    override fun addAll(items: List<T>) {
        if (this.items != null) {
            val currentCount = itemCount
            this.items!!.addAll(items)
            notifyItemRangeInserted(currentCount, items.size)
        } else {
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    override fun insertAll(position: Int, items: List<T>) {
        var position = position
        if (this.items != null) {
            // Positions at or past the end append to the list.
            if (position >= this.items!!.size) {
                // With 3 items and position 7, position becomes 3, so the notified range starts at
                // the real append point.
                position = this.items!!.size
                this.items!!.addAll(items)
            } else {
                this.items!!.addAll(position, items)
            }
            notifyItemRangeInserted(position, items.size)
        } else {
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, this.items!!.size)
        }
    }

    override fun remove(item: T): T {
        // Only the first equal element is removed; the argument is returned whether or not it was
        // found.
        this.items?.indexOf(item)?.takeIf { pos -> pos >= 0 }?.let {
            items?.removeAt(it)
            notifyItemRemoved(it)
        }
        return item
    }

    override fun remove(position: Int): T? {
        return items?.takeIf { position in it.indices}?.let { item ->
            item[position].also {
                item.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

}
