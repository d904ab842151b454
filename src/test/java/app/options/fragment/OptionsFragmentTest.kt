/*
 * Checks OptionsFragment's option list on a host activity. The first test lays out the list and
 * expects four rows. Tapping the first row opens a dialog while the fragment stays in place;
 * tapping the second starts ContainerActivity. The second test hides the fragment behind a blank
 * one on the back stack and pops it, so the view is rebuilt. It then expects four rows again
 * rather than the options added a second time.
 */
package app.options.fragment

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.assets.ui.CodeEntryPrompt
import com.adsdk.bridge.ContainerActivity
import com.core.base.common.arch.store.AdJsonFetcher
import com.crypt.text.codec.strings.StringDecoder
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OptionsFragmentTest {
    @Test
    fun listsTheOptionsTheVersionRowAsksForTheDebugCodeAndFeedbackOpensItsPage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup, so the views created during setup get an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = OptionsFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        // Runs posted main-thread work so the adapter is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.screens_options_list)!!
        // Measuring and laying out creates the view holders that findViewHolderForAdapterPosition
        // looks up; without this it returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(4, list.adapter!!.itemCount)
        assertNotNull(fragment.requireBinding().item)
        // each row shows its option's title
        assertEquals("CryptStringDecoder.decode#123", list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.screens_option_title)!!.text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNotNull(ShadowDialog.getLatestDialog())
        assertFalse(CodeEntryPrompt(activity).check("0000"))
        // The first row only opened a dialog, so the content container still holds the same
        // fragment.
        assertEquals(fragment, activity.supportFragmentManager.findFragmentById(android.R.id.content))
        // the feedback row hands its text to the page container
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The start is looked up on the application's shadow.
        assertEquals(ContainerActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)
        // the shared store outlives the test: leave it without a request, as a fresh start has it
        AdJsonFetcher.getLazyInstance().put(StringDecoder.decrypt2(byteArrayOf(), 237), Any())
    }

    @Test
    fun aRecreatedViewListsEachOptionOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = OptionsFragment()
        val fm = activity.supportFragmentManager
        fm.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        // The replace is committed and run, then popped, which destroys and recreates the
        // fragment's view while the fragment object stays the same.
        fm.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        fm.popBackStackImmediate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, fragment.requireView().findViewById<RecyclerView>(R.id.screens_options_list)!!.adapter!!.itemCount)
    }
}
