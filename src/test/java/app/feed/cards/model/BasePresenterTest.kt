/*
 * Checks that an event posted by a presenter reaches the consumer attached to it, after a slot and
 * a card are bound and a view is attached.
 */
package app.feed.cards.model

import android.view.View
import app.core2.ValueConsumer
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {
    @Test
    fun aClosedEventReachesTheSubscriber() {
        val context = RuntimeEnvironment.getApplication()
        // An anonymous subclass with a no-op release, enough to exercise the base class's event
        // path.
        val presenter = object : BasePresenter(context) {
            override fun release() {}
        }
        val states = mutableListOf<AdLoadState>()
        presenter.bind(NamedValue("slot", "feed", "v"), FeedCard("p", "k", "t", null, 0, null, "", "", null))
        presenter.attach(View(context), ValueConsumer<StateEvent<LoadRequest>> { states.add(it.state) })
        // Posted after attach, so the consumer is already in place to receive it.
        presenter.postEvent(AdLoadState.CLOSED, "")
        assertEquals(listOf(AdLoadState.CLOSED), states)
    }
}
