/*
 * Checks that ScalableTextView follows FontScaleManager's font level only while it is attached,
 * and that it uses a bold typeface only while selected. A 10 px base size at level 2 reads 14 px,
 * and after the view is detached, setting level 0 leaves it at 14 px.
 */
package app.ui.text

import android.util.TypedValue
import androidx.appcompat.widget.fontscale.FontScaleManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScalableTextViewTest {
    @Test
    fun followsFontLevelWhileAttached() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = ScalableTextView(activity)
        view.setBaseTextSize(TypedValue.COMPLEX_UNIT_PX, 10f)
        activity.setContentView(view)
        FontScaleManager.getInstance().fontLevel = 2
        assertEquals(14f, view.textSize, 0.01f)
        (view.parent as android.view.ViewGroup).removeView(view)
        FontScaleManager.getInstance().fontLevel = 0
        assertEquals(14f, view.textSize, 0.01f)
    }

    @Test
    fun dropsBoldWhenDeselected() {
        val view = ScalableTextView(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        view.isSelected = true
        assertEquals(android.graphics.Typeface.BOLD, view.typeface.style)
        view.isSelected = false
        assertEquals(android.graphics.Typeface.NORMAL, view.typeface.style)
    }
}
