/*
 * Checks that addStatusBarPadding, applied to a view that has not been laid out and has a fixed
 * height of 120, adds the status bar height to that height.
 */
package app.crashreport

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SystemBarHelperTest {
    @Test
    fun keepsTheFixedHeightOfAViewNotYetLaidOut() {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context).apply { layoutParams = ViewGroup.LayoutParams(100, 120) }
        SystemBarHelper.addStatusBarPadding(context, view)
        // For a status bar 24 px high, the expected height is 144.
        assertEquals(120 + SystemBarHelper.getStatusBarHeight(context), view.layoutParams.height)
    }
}
