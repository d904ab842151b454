/*
 * Checks that a multi-type adapter picks a card layout for each hot item type, and that the app
 * card collapses its content when closed without leaving the list. Two delegates are registered
 * for HotItem, and a class linker chooses between them for each item.
 */
package app.hotnews.feature.card.ui.delegate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.delegate.linker.JavaClassLinker
import app.delegate.linker.MultiTypeAdapter
import app.feature.card.delegate.TextItemAdapter
import app.hotnews.model.HotItem
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HotCardAdapterTest {
    @Test
    fun cardsAreChosenByTypeAndTheAppCardClosesInPlace() {
        val adapter = MultiTypeAdapter()
        adapter.register(HotItem::class.java, TextItemAdapter(), HotCardAdapter())
            .setJavaClassLinker(object : JavaClassLinker<HotItem> {
                // TYPE_FIVE items go to HotCardAdapter, all others to TextItemAdapter.
                override fun getJavaClass(viewType: Int, data: HotItem) =
                    if (data.type == HotItem.TYPE_FIVE) HotCardAdapter::class.java else TextItemAdapter::class.java
            })
        val news = HotItem().apply { title = "News"; author = "Desk" }
        val app = HotItem().apply { type = HotItem.TYPE_FIVE; title = "App"; brandName = "Brand" }
        adapter.items = listOf(news, app)
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Measures and lays out the detached list so rows exist; it is called again after the
        // click to rebind the changed row.
        fun layout() { list.measure(1080, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)); list.layout(0, 0, 1080, 4000) }
        layout()

        assertEquals("News", list.getChildAt(0).findViewById<TextView>(R.id.title)!!.text)
        val card = list.getChildAt(1)
        assertEquals("Brand", card.findViewById<TextView>(R.id.list_all)!!.text)
        // Clicking this view should mark the item closed. After relayout, the same position holds
        // the card with count_matches gone.
        card.findViewById<View>(R.id.collect_candidates)!!.performClick()
        layout()
        assertTrue(app.isClose)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.count_matches)!!.visibility)
    }
}
