/*
 * Binds each MenuItem onto one list row. The title is always written, while the subtitle, detail
 * and icon views are shown only for non-empty text or a nonzero resource, and a marker view
 * follows the highlighted flag. Every lookup is null-checked, so a layout lacking one of these
 * views just skips that field.
 */
package app.sdk.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.ui.adapter.base.BaseListAdapter
import app.sdk.model.MenuItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shjdha.android.R

class MenuItemAdapter(
    layoutResId: Int,
) : BaseListAdapter<MenuItem, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        val itemView = holder.itemView

        val titleView = itemView.findViewById<TextView>(R.id.title)
        if (titleView != null) {
            titleView.text = item.title
        }

        val subtitleView = itemView.findViewById<TextView>(R.id.ws7)
        if (subtitleView != null) {
            // GONE rather than INVISIBLE, so an empty subtitle takes no space in the row.
            subtitleView.visibility = if (item.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            subtitleView.text = item.subtitle
        }

        val detailView = itemView.findViewById<TextView?>(R.id.s_q)
        if (detailView != null) {
            detailView.visibility = if (item.detail.isNotEmpty()) View.VISIBLE else View.GONE
            detailView.text = item.detail
        }

        val iconView = itemView.findViewById<ImageView?>(R.id.yhi)
        if (iconView != null) {
            iconView.visibility = if (item.iconRes != 0) View.VISIBLE else View.GONE
            iconView.setImageResource(item.iconRes)
        }

        val highlightView: View? = itemView.findViewById<ImageView?>(R.id.sho)
        if (highlightView != null) {
            // No image is set here; only visibility follows the flag.
            highlightView.visibility = if (item.highlighted) View.VISIBLE else View.GONE
        }
    }
}
