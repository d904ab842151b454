/*
 * Inflates WidgetRemoteViews rows with apply and checks the resulting views. A row given a HotItem
 * shows text ending in its word in rt6, with wi5 visible. A row given a null item and a different
 * last argument hides nyk and shows in ta9 the text StringDecoder.decode returns.
 */
package app.widget.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.common.util.AppHolder
import app.hotnews.model.HotItem
import com.d.wa.StringDecoder
import com.shjdha.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetRemoteViewsTest {
    @Test
    fun rowShowsTheRankedWordOrThePlaceholderOfItsState() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        val views = WidgetRemoteViews()
        views.updateView(0, HotItem().apply { hotWord = "rain" }, 1)
        // apply inflates the RemoteViews into a real view tree, so the row can be searched by id
        // like an ordinary layout.
        var row = views.apply(app, FrameLayout(app))!!
        assertEquals("1StringCipher.decrypt#159rain", row.findViewById<TextView>(R.id.rt6)!!.text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.wi5)!!.visibility)

        views.updateView(3, null, 2)
        row = views.apply(app, FrameLayout(app))!!
        assertEquals(View.GONE, row.findViewById<View>(R.id.nyk)!!.visibility)
        assertEquals(StringDecoder.decode(byteArrayOf(), 36), row.findViewById<TextView>(R.id.ta9)!!.text.toString())
    }
}
