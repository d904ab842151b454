package app.display.insets

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisplayCutoutHelperTest {
    @Test
    fun reportsNoCutoutBeforeTheDecorViewIsAttached() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertFalse(DisplayCutoutHelper.hasDisplayCutout(activity))
    }
}
