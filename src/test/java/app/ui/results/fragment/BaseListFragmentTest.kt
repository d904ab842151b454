/*
 * Checks that BaseListFragment, shown through showForResult, lists four steps and emits 0 to its
 * subscriber when the done button is clicked.
 */
package app.ui.results.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core5.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseListFragmentTest {
    @Test
    fun showsTheStepsAndReportsTheResultWhenDone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppHolder.attachApplication(activity.application)
        val dialog = BaseListFragment()
        val results = ArrayList<Int>()
        // The subscription is made before the looper is drained, so the value emitted on the click
        // reaches results.
        dialog.showForResult(activity.supportFragmentManager, "results").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // the first of the four steps is ticked at once (its row shows, the others stay hidden)
        assertEquals(4, dialog.binding.resultsList.adapter!!.itemCount)
        dialog.binding.doneButton.performClick()
        // Drains the main looper again so that anything the click posted has run before results is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), results)
    }
}
