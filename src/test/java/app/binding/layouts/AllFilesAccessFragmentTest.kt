/*
 * Drives the all-files-access fragment through the view model that the test reaches via the
 * activity scope. Setting the model's state to a connection config with timeout 30 fills the
 * summary text. The selection value then decides what the primary button does: at 12 a click adds
 * no results dialog to the fragment's child fragments, and at 0 it adds one.
 */
package app.binding.layouts

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.net.conn.params.ConnectionConfig
import app.timer.viewmodel.TimerFormatter
import app.ui.results.fragment.BaseListFragment as ResultsDialog
import com.d.wa.StringDecoder
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AllFilesAccessFragmentTest {
    @Test
    fun showsTheBatteryLineAndOpensTheResultsUnlessAlreadyDone() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AllFilesAccessFragment()).commitNow()
        // The activity scope gives the test the same TimerFormatter instance that the fragment's
        // view reads.
        val model = ViewModelProvider(activity)[TimerFormatter::class.java]
        model.state.value = ConnectionConfig(timeout = 30)
        // Idling delivers the new state to observers before the summary text is read.
        ShadowLooper.idleMainLooper()
        val button = activity.findViewById<TextView>(R.id.primaryButton)!!
        assertEquals(StringDecoder.decode(byteArrayOf(), 7), activity.findViewById<TextView>(R.id.summaryText)!!.text.toString())

        // The fragment added above is the activity's only fragment, and its child manager holds
        // any dialog it opens.
        val fragment = activity.supportFragmentManager.fragments.single()
        // an optimisation already done: the button only shows a notice
        model.updateSelection(12)
        button.performClick()
        // Idling runs any transaction the click posted before the child fragments are checked.
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.childFragmentManager.fragments.none { it is ResultsDialog })
        // write-settings allowed here, so the button opens the results dialog
        model.updateSelection(0)
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.childFragmentManager.fragments.any { it is ResultsDialog })
    }
}
