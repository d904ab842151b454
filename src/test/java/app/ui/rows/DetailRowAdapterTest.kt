/*
 * Checks that DetailRowAdapter, registered in a MultiTypeAdapter for LoadRequest, binds a row that
 * sets the request's secondary field to a BaseNativeAdView. It also checks that the row passes its
 * state events to the ValueConsumer, and that every event carries that same request.
 */
package app.ui.rows

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.ValueConsumer
import app.delegate.linker.MultiTypeAdapter
import app.feed.cards.model.StateEvent
import app.media.request.model.LoadRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailRowAdapterTest {
    @Test
    fun aRowAsksForItsAdAndPassesItsEventsOn() {
        val events = mutableListOf<StateEvent<LoadRequest>>()
        val adapter = MultiTypeAdapter()
        adapter.register(LoadRequest::class.java, DetailRowAdapter(ValueConsumer { events.add(it) }))
        val request = LoadRequest("feed_row")
        adapter.items = listOf(request)
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Measuring the list 1080 wide and at most 4000 tall, then laying it out, makes
        // RecyclerView create and bind the row; a list that has never been measured or laid out
        // binds nothing.
        list.measure(1080, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(request.secondary is app.ad.nativeview.BaseNativeAdView)
        assertEquals(listOf(request), events.map { it.payload }.distinct())
    }
}
