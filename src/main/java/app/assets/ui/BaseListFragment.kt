/*
 * Base for diagnostics lists. Subclasses supply the RecyclerView and a suspend loadItems. Once the
 * activity exists, a coroutine in viewScope loads the items, turns each into a title and value
 * pair, and hands the pairs to a private adapter. A failed load becomes a single row, and a failed
 * value shows its exception text. Tapping a row hands the tapped view's context to the item if it
 * is a BaseInfoItem.
 */
package app.assets.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog2.CachedViewFragment
import com.shjdha.android.R
import kotlinx.coroutines.launch

/** A diagnostics list: one row per item, its title over the value it works out. */
abstract class BaseListFragment : CachedViewFragment() {
    abstract fun getRecyclerView(): RecyclerView

    abstract suspend fun loadItems(): ArrayList<Item>

    /**
     * Does the same as the MutableList extension below: it appends, with no duplicate check.
     */
    fun addItem(items: ArrayList<Item>, item: Item) {
        items.add(item)
    }

    fun MutableList<Item>.addItem(item: Item) = add(item)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = LinearLayoutManager(requireContext())
        viewScope.launch {
            // A diagnostics list shows what fails to load as the failure's text
            val loaded = runCatching { loadItems() }
            // On success, each item gives one row. On failure, the whole list is one row, such as
            // "IOException" over its message. The adapter then gets an empty item list, so no row
            // reacts to taps.
            val rows = loaded.fold({ items ->
                items.map { item ->
                    (item as? BaseInfoItem)?.context = requireContext()
                    // getValue runs before title is read, so a BaseListItem that calls
                    // updateSequence while resolving shows its new title.
                    runCatching { item.getValue() }.getOrElse { e -> e.toString() }.let { item.title to it }
                }
            }, { e -> listOf<Pair<CharSequence, CharSequence>>(e.javaClass.simpleName to e.message.orEmpty()) })
            // On success, rows and items share indices, which the click listener relies on when it
            // looks items up by position.
            list.adapter = RowAdapter(rows, loaded.getOrNull().orEmpty())
        }
    }

    abstract class Item(var title: CharSequence) {
        abstract suspend fun getValue(): CharSequence
    }

    abstract class BaseInfoItem(title: CharSequence) : Item(title) {
        var context: Context? = null

        fun requireContext(): Context = context ?: throw IllegalStateException("$title has no context")

        /** The row was tapped; items that can be changed open their dialog here. */
        open fun onAttachedToContext(context: Context?, position: Int) {
            this.context = context
        }
    }

    /** An item named by [name]; its value is the label it resolves (and may set its title on the way). */
    abstract class BaseListItem(private val name: CharSequence) : Item(name) {
        fun getName() = name

        fun getLabel() = name

        fun updateSequence(sequence: CharSequence) {
            title = sequence
        }

        abstract suspend fun resolveLabel(): CharSequence

        override suspend fun getValue() = resolveLabel()
    }

    private class RowAdapter(private val rows: List<Pair<CharSequence, CharSequence>>, private val items: List<Item>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.screens_option_row, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.screens_option_title)!!.text = rows[position].first
            holder.itemView.findViewById<TextView>(R.id.screens_option_subtitle)!!.text = rows[position].second
            // getOrNull covers the empty item list after a failed load. The position is the one
            // captured when the row was bound.
            holder.itemView.setOnClickListener { view -> (items.getOrNull(position) as? BaseInfoItem)?.onAttachedToContext(view.context, position) }
        }

        override fun getItemCount() = rows.size
    }
}
