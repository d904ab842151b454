/*
 * Binds a triple of drawable resource id, title and styled subtitle to a stats row.
 */
package app.home.labels

import android.text.SpannableString
import app.lib.adapter.base.list.BaseItemProvider
import app.binding.xlr.StatsItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.shjdha.android.R

class StatsItemProvider :
    BaseItemProvider<Triple<Int, String, SpannableString>, BaseDataBindingHolder<StatsItemBinding>>(
        R.layout.s4n
    ) {
    override fun convert(
        helper: BaseDataBindingHolder<StatsItemBinding>,
        item: Triple<Int, String, SpannableString>
    ) {
        helper.dataBinding?.apply {
            title.text = item.second
            // Setting the SpannableString as text keeps its spans in the subtitle.
            subtitle.text = item.third
            // item.first is passed to setImageResource as is, so it must be a valid drawable
            // resource id.
            icon.setImageResource(item.first)
        }
    }
}
