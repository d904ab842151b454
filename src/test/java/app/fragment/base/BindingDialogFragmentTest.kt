/*
 * Checks that a binding dialog fragment shows its layout, emits the value it is finished with, and
 * removes itself. A second show under a tag already in use answers 0 at once.
 */
package app.fragment.base

import androidx.appcompat.app.AppCompatActivity
import app.binding.layouts.views.ViewPagerLayoutBinding
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BindingDialogFragmentTest {
    @Test
    fun dialogShowsItsBindingAndReportsTheResultItIsClosedWith() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = BindingDialogFragment<ViewPagerLayoutBinding>(R.layout.i0b)
        // test() subscribes a test observer, so a single value and completion can be asserted
        // later.
        val results = dialog.showForResult(activity.supportFragmentManager, "d").test()
        ShadowLooper.idleMainLooper()
        assertNotNull(dialog.binding.pager)
        assertTrue(dialog.dialog!!.isShowing)
        // Finishing with 3 should emit 3, complete and remove the fragment once the main looper is
        // idled.
        dialog.finishWithResult(3)
        ShadowLooper.idleMainLooper()
        results.assertResult(3)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("d"))
    }

    @Test
    fun showingUnderATagAlreadyShownAnswersTheDefaultAndCompletes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BindingDialogFragment<ViewPagerLayoutBinding>(R.layout.i0b).showForResult(activity.supportFragmentManager, "d")
        ShadowLooper.idleMainLooper()
        // The first dialog still holds tag d, so this one emits 0 and completes.
        BindingDialogFragment<ViewPagerLayoutBinding>(R.layout.i0b).showForResult(activity.supportFragmentManager, "d").test().assertResult(0)
    }
}
