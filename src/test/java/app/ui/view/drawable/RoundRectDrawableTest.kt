/*
 * Checks that RoundRectDrawable reports, through getPadding, a padding set on only some of its
 * sides.
 */
package app.ui.view.drawable

import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoundRectDrawableTest {
    @Test
    fun reportsPaddingSetOnSomeSidesOnly() {
        val drawable = RoundRectDrawable(null, 0)
        // Top and bottom are 0 here, yet getPadding must still return true and copy 8, 0, 8, 0
        // into the passed Rect.
        drawable.setPaddingRect(8, 0, 8, 0)
        val padding = Rect()
        assertTrue(drawable.getPadding(padding))
        assertEquals(Rect(8, 0, 8, 0), padding)
    }
}
