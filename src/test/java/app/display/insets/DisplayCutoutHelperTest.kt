/*
 * Checks when the cutout helper reports a display cutout: not while the window's decor view is
 * unattached, and yes on API 28 once the window insets carry one.
 */
package app.display.insets

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.DisplayCutout
import android.view.WindowInsets
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DisplayCutoutHelperTest {
    @Test
    fun reportsNoCutoutBeforeTheDecorViewIsAttached() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertFalse(DisplayCutoutHelper.hasDisplayCutout(activity))
    }

    @Test
    fun onApi28TheCutoutOfTheWindowInsetsIsReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A cutout with a top safe inset of 80 and one bounding rectangle 100 wide and 80 high.
        val insets = WindowInsets.Builder().setDisplayCutout(DisplayCutout(Rect(0, 80, 0, 0), listOf(Rect(0, 0, 100, 80)))).build()
        // Writes the insets into the view root's private last-insets field by reflection.
        ReflectionHelpers.setField(activity.window.decorView.viewRootImpl, "mLastWindowInsets", insets)
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to P for the check and restored in finally, so later tests see the
        // real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            assertTrue(DisplayCutoutHelper.hasDisplayCutout(activity))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
