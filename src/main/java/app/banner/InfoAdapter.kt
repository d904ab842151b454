/*
 * Shows a flat list of title/value pairs as cards, six pairs per card. setList replaces the
 * backing list and rebinds everything, and each bind reads its card's window of six items from
 * that list.
 */
package app.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.layouts.views.CardLayoutBinding

class InfoAdapter : RecyclerView.Adapter<InfoAdapter.InfoViewHolder>() {
    private val items: MutableList<ItemInfo> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val binding =
            CardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.binding.apply {

            // Views pair by index, so slot i shows its title in text(7+i) and its value in
            // text(1+i).
            val titleViews = listOf<TextView>(*arrayOf(text7, text8, text9, text10, text11, text12))
            val valueViews = listOf<TextView>(*arrayOf(text1, text2, text3, text4, text5, text6))

            val itemSize = 6

            // The card at position 1 covers items 6 to 11. Slots past the list end are cleared so
            // a recycled view keeps no stale text.
            val startIndex = position * itemSize
            for (i in 0 until itemSize) {
                val currentIndex = startIndex + i
                if (currentIndex < items.size) {
                    val item = items[currentIndex]
                    titleViews[i].text = item.title
                    valueViews[i].text = item.url
                } else {
                    titleViews[i].text = ""
                    valueViews[i].text = ""
                }
            }
        }
    }

    fun setList(newDataList: List<ItemInfo>) {
        items.clear()
        items.addAll(newDataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Fixed at two cards, so at most twelve items are shown, and both cards bind even when the
        // list is empty.
        return 2
    }

    class InfoViewHolder(val binding: CardLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
