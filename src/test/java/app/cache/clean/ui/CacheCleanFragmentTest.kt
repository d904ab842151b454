/*
 * Drives the cache clean page through its view model's count, which picks which of four layouts is
 * shown. The action button starts a scan. The scan sets the count to 1, shows the scan layout and
 * deletes a file written to the cache directory. Setting the count to 3 and then to 4 by hand
 * shows the clean layout and then the done layout.
 */
package app.cache.clean.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core5.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CacheCleanFragmentTest {
    @Test
    fun actionButtonStartsScanAndStatesSwitchLayouts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Set before the fragment is added, so the page and its scan can reach the application
        // through the holder.
        AppHolder.application = activity.application
        val page = CacheCleanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertTrue(page.binding.mainLayout.container.isShown)
        // A one-byte file placed in the cache directory, so its removal by the scan can be
        // checked.
        val junk = java.io.File(activity.cacheDir, "junk").apply { writeText("x") }

        page.binding.mainLayout.actionButton.performClick()
        // Idling runs the work the click posted, which moves the count and switches the layout.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.viewModel.count)
        assertTrue(page.binding.scanLayout.container.isShown)
        assertFalse(junk.exists()) // the scan clears the cache files it measures

        // state 2 and 5 colour the result with hidden-string colours, which only the real decoder gives
        page.viewModel.count = 3
        assertTrue(page.binding.cleanLayout.container.isShown)
        page.viewModel.count = 4
        assertTrue(page.binding.doneLayout.container.isShown)
    }
}
