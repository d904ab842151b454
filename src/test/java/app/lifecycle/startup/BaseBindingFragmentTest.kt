/*
 * Checks that BaseBindingFragment uses the binding from createBinding as the fragment's view. It
 * also checks that initData runs once, even after a detach and attach tear the view down and
 * rebuild it.
 */
package app.lifecycle.startup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.container.ContainerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseBindingFragmentTest {
    class Page : BaseBindingFragment<ContainerBinding>() {
        /**
         * Counts initData calls; the test expects 1 after the view has been rebuilt.
         */
        var loads = 0
        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ContainerBinding.inflate(inflater, container, false)
        override fun initData() {
            loads++
        }
    }

    @Test
    fun screenShowsItsBindingAndLoadsOnceEvenWhenItsViewIsRecreated() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = Page()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertSame(page.binding.root, page.view)
        // Detach destroys the view and attach creates a new one. The second assertSame therefore
        // checks that the binding was replaced along with the view.
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertSame(page.binding.root, page.view)
        assertEquals(1, page.loads)
    }
}
