/*
 * Checks that the tab bar HomeActivity builds shows the same titles, in the same order, as
 * TabRegistry's active items after FragmentLoader.filterEnabled. It also checks that those titles
 * include Tools and More.
 */
package app.tabs.loader

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabRegistryTest {
    /**
     * Searches the view tree depth first and returns the first TabLayout it meets, or null if
     * there is none. A view that is itself a TabLayout is returned before any of its children are
     * searched.
     */
    private fun find(v: View): TabLayout? = v as? TabLayout
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun theHomeTabBarHoldsTheRegistrysVisiblePages() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = find(home.window.decorView)!!
        val pages = FragmentLoader.filterEnabled(TabRegistry.instance.getActiveItems())
        assertEquals(pages.map { it.title }, (0 until bar.tabCount).map { bar.getTabAt(it)!!.text.toString() })
        assertTrue(pages.map { it.title }.containsAll(listOf("Tools", "More")))
    }
}
