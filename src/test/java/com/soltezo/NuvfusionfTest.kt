/*
 * Opens HomeActivity, finds the first nuvfusionf view and the first TabLayout inside it, and calls
 * loadTabs again. The tab count must stay as it was, so repeated loads add no duplicate tabs.
 */
package com.soltezo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.home.HomeActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NuvfusionfTest {
    /**
     * Depth-first, parent before children: returns the view itself if it matches, else the first
     * match among the children in index order, or null when none matches.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun loadingTheTabsAgainKeepsTheTabBar() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Idling lets posted work fill the tabs before the count is taken.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = find(home.window.decorView, nuvfusionf::class.java)!!
        val bar = find(tabs, TabLayout::class.java)!!
        val count = bar.tabCount
        tabs.loadTabs()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(count, bar.tabCount)
    }
}
