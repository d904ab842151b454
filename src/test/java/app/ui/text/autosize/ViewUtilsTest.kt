/*
 * Checks that ViewUtils.addTextLines, given text with no line breaks, adds exactly one
 * JustifiedTextView to the layout, holding the whole text.
 */
package app.ui.text.autosize

import android.widget.LinearLayout
import com.adsdk.bridge.JustifiedTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {
    @Test
    fun textWithoutLineBreaksBecomesOneJustifiedLine() {
        val layout = LinearLayout(RuntimeEnvironment.getApplication())
        ViewUtils.addTextLines("one line", layout)
        assertEquals(1, layout.childCount)
        assertEquals("one line", (layout.getChildAt(0) as JustifiedTextView).text.toString())
    }
}
