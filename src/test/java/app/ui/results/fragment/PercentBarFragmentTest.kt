/*
 * Checks that the screen AllFilesAccessFragment builds contains a PercentBarFragment whose text
 * and bar follow the TimerFormatter state held at activity scope. A ConnectionConfig with timeout
 * 30 shows as "30%" and gives the filled bar a layout weight of 30.
 */
package app.ui.results.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.layouts.AllFilesAccessFragment
import app.net.conn.params.ConnectionConfig
import app.timer.viewmodel.TimerFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PercentBarFragmentTest {
    @Test
    fun theBatteryScreenShowsTheLevelAsABar() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = AllFilesAccessFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The model comes from the activity's ViewModelStore, so the fragments must read this same
        // instance for the bar to show the new value.
        ViewModelProvider(activity)[TimerFormatter::class.java].state.value = ConnectionConfig(timeout = 30)
        ShadowLooper.idleMainLooper()

        val bar = screen.childFragmentManager.fragments.filterIsInstance<PercentBarFragment>().single()
        assertEquals("30%", bar.binding.percentText.text.toString())
        assertEquals(30f, (bar.binding.filledBar.layoutParams as android.widget.LinearLayout.LayoutParams).weight)
    }
}
