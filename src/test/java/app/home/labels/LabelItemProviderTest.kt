/*
 * Checks the label and stats adapters by laying them out in a detached RecyclerView. Flagged
 * labels show their text and unflagged ones stay invisible. Stats rows show their title and
 * subtitle.
 */
package app.home.labels

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.util.ValuePair
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LabelItemProviderTest {
    /**
     * Measuring and laying out without a window makes the RecyclerView create and bind child
     * views, so getChildAt works. The AT_MOST height of 4000 leaves room for the rows.
     */
    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        measure(1080, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun labelsShowOnlyWhenFlaggedAndStatsRowsShowTheirTexts() {
        val labels = LabelItemProvider().apply { submitItems(listOf(ValuePair("Fast", true), ValuePair("Slow", false))) }
        val labelList = show(labels)
        assertEquals("Fast", (labelList.getChildAt(0) as TextView).text)
        // INVISIBLE rather than GONE: the unflagged label keeps its place in the list.
        assertEquals(View.INVISIBLE, labelList.getChildAt(1).visibility)

        val stats = StatsItemProvider().apply {
            submitItems(listOf(Triple(android.R.drawable.star_on, "Memory", SpannableString("60% used"))))
        }
        val row = show(stats).getChildAt(0)
        assertEquals("Memory", row.findViewById<TextView>(R.id.title)!!.text)
        assertEquals("60% used", row.findViewById<TextView>(R.id.subtitle)!!.text.toString())
    }
}
