/*
 * Gives each visible tab page its fragment and filters page lists to visible ones, both by
 * isVisible and in input order.
 */
package app.tabs.loader

import androidx.fragment.app.Fragment
import app.util.Logger2
import app.ui.binding.tab.TabPage
import app.text.codec.core.impl.TextDecoder
import com.d.wa.StringDecoder

object FragmentLoader {
    private val tag = TextDecoder.decode(byteArrayOf(), 178)

    fun attachFragments(list: List<TabPage>) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 205), StringDecoder.decode(byteArrayOf(), 205))
        list.forEach { item ->
            if (!item.isVisible()) {
                Logger2.log(
                    TextDecoder.decode(byteArrayOf(), 120),
                    TextDecoder.decode(byteArrayOf(), 177) + item.getTitle() + StringDecoder.decode(byteArrayOf(), 244)
                )
                // Hidden pages are logged and skipped, so setFragment is not called on them.
                return@forEach
            }
            // A Throwable from createFragment is printed and becomes null, so one failing page
            // does not stop later ones.
            val fragment: Fragment? = try {
                item.createFragment()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                null
            }
            item.setFragment(fragment)
        }
        Logger2.log(StringDecoder.decode(byteArrayOf(), 239), TextDecoder.decode(byteArrayOf(), 234))
    }

    fun filterEnabled(list: List<TabPage>): List<TabPage> {
        // Filters a copy, leaving the caller's list unchanged.
        return list.toMutableList().apply {
            removeAll { !it.isVisible() }
        }
    }
}
