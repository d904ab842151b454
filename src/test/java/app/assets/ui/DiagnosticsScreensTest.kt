/*
 * Hosts each diagnostics screen fragment in one AppCompat activity and checks what its list shows
 * and what its controls change. The show helper swaps the fragment in and waits for the list's
 * adapter. It then lays the list out at 1080 by 1920, so view holders exist for the row lookups.
 * The tests read row counts and row texts, flip the throttle flag through the options switch, and
 * open the network flag dialog from row 13 to see that its OK button toggles the SDK's network
 * flag.
 */
package app.assets.ui

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.AppSdk
import app.refresh.scheduler.ThrottleFlags
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiagnosticsScreensTest {
    /**
     * The theme is applied before setup() creates the activity, because AppCompat views need an
     * AppCompat theme when they inflate.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()

    private fun show(fragment: Fragment): RecyclerView {
        // commitNow runs the replace synchronously, so requireView on the next line already has
        // the inflated view.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.screens_list)!!
        // The adapter can be set after posted or background work, so the main looper is idled up
        // to 100 times with 20 ms sleeps, about two seconds, before the list is used.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) break
            Thread.sleep(20)
        }
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun optionsScreenShowsConfigStatusWithoutConfigAndItsSwitchSetsTheThrottleFlag() {
        val fragment = OptionsFragment.create()
        val list = show(fragment)
        // With no config cached, the options screen has three rows.
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("StringDecoder.decode#229", row.findViewById<TextView>(R.id.screens_option_subtitle)!!.text.toString())
        // Toggling the switch writes the new value into the flag synchronously, so the next line
        // can compare them at once.
        fragment.binding.switchView.isChecked = !ThrottleFlags.INSTANCE.flag
        assertEquals(fragment.binding.switchView.isChecked, ThrottleFlags.INSTANCE.flag)
    }

    @Test
    fun assetAndReportListsShowWhatTheyCanLoad() {
        val assets = AssetListFragment.newInstance()
        // the asset index is hashed with an algorithm named by a hidden string, which no provider has
        assertEquals(1, show(assets).adapter!!.itemCount)
        assertEquals("StringDecoder.decode#101", assets.requireView().findViewById<TextView>(R.id.screens_list_title)!!.text.toString())
        // no config cached: each of the report's sections says so
        val report = show(ReportFragment.newInstance())
        // The report lists 14 sections.
        assertEquals(14, report.adapter!!.itemCount)
        assertEquals("StringDecoder.decode#152", report.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.screens_option_subtitle)!!.text.toString())
    }

    @Test
    fun diagnosticsScreenListsItsRowsAndTheNetworkRowsDialogFlipsTheFlag() {
        val list = show(DiagnosticsFragment())
        // The diagnostics screen has 23 rows, and the first row's subtitle is the plain text
        // diagnostics.
        assertEquals(23, list.adapter!!.itemCount)
        assertEquals("diagnostics", list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.screens_option_subtitle)!!.text.toString())
        val flag = AppSdk.isNetworkFlagSet()
        // Row 13 can lie outside the first layout's viewport, so the list is scrolled and laid out
        // again before its holder is looked up.
        list.scrollToPosition(13); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(13)!!.itemView.performClick()
        // Idling commits the dialog fragment the click shows, so the fragment manager contains it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NetworkFlagDialog>().single()
        dialog.binding.ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After OK the flag differs from its value before the click, whichever way it started.
        assertNotEquals(flag, AppSdk.isNetworkFlagSet())
    }
}
