/*
 * Backs a ViewPager2 with a list of TabPage items. For each position it returns the page's
 * existing fragment or asks the page to create one. update replaces the whole list and refreshes
 * every page.
 */
package app.pager.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.tab.TabPage

class PageAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {
    private val items: MutableList<TabPage> = ArrayList()

    /**
     * Exposes the live backing list read-only, so it reflects later update calls.
     */
    val list: List<TabPage>
        get() = items

    override fun createFragment(position: Int): Fragment {
        val existing = items[position].fragment
        return existing ?: items[position].createFragment()
    }

    fun update(list: List<TabPage>?) {
        items.clear()
        // A null or empty input leaves the adapter with zero pages.
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
