/*
 * Supplies row views for HistoryEntry items through the two hooks of the linker BaseListFragment.
 * One inflates a screens_option_row, the other puts the entry's name in the title and its time in
 * the subtitle.
 */
package app.assets.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.dao.HistoryEntry
import app.delegate.linker.BaseListFragment
import com.shjdha.android.R

/** The row of a history entry: its name over its time. */
class ListAdapter2 : BaseListFragment<HistoryEntry, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.screens_option_row, parent, false)) {}

    /**
     * Nothing is cached, so each bind looks both views up again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: HistoryEntry) {
        holder.itemView.findViewById<TextView>(R.id.screens_option_title)!!.text = item.name
        holder.itemView.findViewById<TextView>(R.id.screens_option_subtitle)!!.text = item.time
    }
}
