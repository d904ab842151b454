/*
 * Checks MenuItemAdapter with the card_item layout. The second row shows its title, and a tap
 * reaches the item click listener, which here runs that item's own onClick. The list is measured
 * and laid out at 600 by 800 so view holders exist for findViewHolderForAdapterPosition.
 */
package app.sdk.adapter

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sdk.model.MenuItem
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuItemAdapterTest {
    @Test
    fun rowsShowTheirTitleAndATapRunsTheEntrysAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val clicked = ArrayList<String>()
        val adapter = MenuItemAdapter(R.layout.card_item)
        list.adapter = adapter
        adapter.setItems(listOf(MenuItem(title = "a", onClick = { clicked.add("a") }), MenuItem(title = "b", onClick = { clicked.add("b") })))
        // The listener looks the item up by position and runs its onClick, so only the tapped
        // row's action is recorded.
        adapter.setOnItemClickListener { menuAdapter, _, position -> (menuAdapter.getItems()[position] as MenuItem).onClick.invoke() }
        list.measure(0, 0)
        list.layout(0, 0, 600, 800)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("b", second.findViewById<TextView>(R.id.title)!!.text.toString())
        second.performClick()
        assertEquals(listOf("b"), clicked)
    }
}
