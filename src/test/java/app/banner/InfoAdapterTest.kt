package app.banner

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Wi-Fi pager's two cards show six title/value pairs each, in list order; a short list leaves the rest blank. */
@RunWith(RobolectricTestRunner::class)
class InfoAdapterTest {
    @Test
    fun secondCardShowsItemsSevenOnAndBlanksAfterTheList() {
        val adapter = InfoAdapter()
        adapter.setList((1..8).map { ItemInfo(title = "t$it", url = "v$it") })
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 1)
        with(holder.binding) {
            assertEquals(listOf("t7", "v7", "t8", "v8", "", ""), listOf(text7, text1, text8, text2, text9, text3).map { it.text.toString() })
        }
    }
}
