/*
 * Checks that the three-image card delegate binds a hot item that has only one image without
 * failing, and still shows its title.
 */
package app.feature.card.delegate

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.hotnews.model.HotItem
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThreeImageCardDelegateTest {
    @Test
    fun aHotItemWithOneImageStillShowsItsRow() {
        val context = RuntimeEnvironment.getApplication()
        val delegate = ThreeImageCardDelegate()
        // The delegate inflates its row into a plain FrameLayout parent; no RecyclerView is needed
        // to create and bind a holder.
        val holder = delegate.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
        delegate.onBindViewHolder(holder, HotItem().apply { title = "One"; imgList = mutableListOf("a") })
        assertEquals("One", holder.itemView.findViewById<TextView>(R.id.title_view)!!.text.toString())
    }
}
