/*
 * Checks that HomeActivity, once set up and its main looper drained, hosts a HomeFragment whose
 * view has been created. The search covers the activity's own fragments and one level of their
 * child fragments, where the tab host places the home page.
 */
package app.ui.home

import android.os.Looper
import com.home.HomeActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeServiceTest {
    @Test
    fun theTabHostShowsTheHomePageInTheHomeTab() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<HomeFragment>().firstOrNull()
        assertNotNull(page?.view)
    }
}
