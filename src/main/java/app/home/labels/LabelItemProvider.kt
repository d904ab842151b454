/*
 * Binds a pair of text and flag to a label row, where the flag only controls whether the text
 * shows.
 */
package app.home.labels

import android.view.View
import app.lib.adapter.base.list.BaseItemProvider
import app.binding.main.simple.layout.text.TextItemBinding as LabelItemBinding
import app.fragment.util.ValuePair
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.shjdha.android.R

/**
 * 标签item
 */
class LabelItemProvider :
    BaseItemProvider<ValuePair<String, Boolean>, BaseDataBindingHolder<LabelItemBinding>>(R.layout.xlr) {
    override fun convert(
        helper: BaseDataBindingHolder<LabelItemBinding>,
        item: ValuePair<String, Boolean>
    ) {
        // If the holder has no binding, nothing is set on the row.
        helper.dataBinding?.apply {
            // INVISIBLE, not GONE, keeps the text's space in the layout, so a hidden label does
            // not collapse its row.
            val visibility = if (item.second) View.VISIBLE else View.INVISIBLE
            textView.text = item.first
            textView.visibility = visibility
        }
    }
}
