/*
 * Exercises the request controller and the refresh timestamp policy against the client config's
 * live data. Each test first sets that shared value to null or to a tag set, then checks how the
 * singletons respond to it. Request results reach the test through the callback, which appends
 * every state event to the events list, so assertions read its single or last entry.
 */
package app.analytics

import app.ad.refresh.RefreshTimestampPolicy
import app.common.util.AppHolder
import app.core2.ItemState
import app.core2.ValueConsumer
import app.feed.cards.model.StateEvent
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import app.media.request.model.TagSet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RequestControllerTest {

    /**
     * Filled only by the callback below, in arrival order, and shared by both tests in this class
     * instance.
     */
    private val events = ArrayList<StateEvent<LoadRequest>>()
    private val callback = object : ValueConsumer<StateEvent<LoadRequest>> {
        override fun accept(value: StateEvent<LoadRequest>) {
            events.add(value)
        }
    }

    @Test
    fun requestFailsWithoutConfigAndTimesOutForAConfiguredSlot() {
        ClientConfig.getInstance().responseLiveData.value = null
        // With no config value, the request is rejected and a FAILED event is delivered before
        // enqueueUrl returns, and exactly one, as single() requires.
        assertFalse(RequestController.getInstance().enqueueUrl("feed", callback))
        assertEquals(AdLoadState.FAILED, events.single().state)

        val slot = NamedValue("feed", "native", "feed_native")
        ClientConfig.getInstance().responseLiveData.value = ItemState.createWithValue(TagSet(listOf(listOf(slot))))
        // A name with no matching slot in the tag set is rejected even though a config is now
        // present.
        assertFalse(RequestController.getInstance().enqueueUrl("other", callback))
        // Cleared so that the events checked below come only from the timed request.
        events.clear()
        assertTrue(RequestController.getInstance().enqueueWithTimeout("feed", 1000L, callback))
        // Advancing the main looper by 2 seconds passes the 1000 ms timeout, so the still-pending
        // request ends with a FAILED event.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(AdLoadState.FAILED, events.last().state)
    }

    @Test
    fun refreshWaitsAnHourOnceTheConfigIsInAndResetsTheController() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        val policy = RefreshTimestampPolicy()
        ClientConfig.getInstance().responseLiveData.value = null
        // Without a config the policy waits 300000 ms, five minutes.
        assertEquals(300000L, policy.getDelayFor(0))
        ClientConfig.getInstance().responseLiveData.value = ItemState.createWithValue(TagSet(emptyList()))
        // Once any config value is present, even an empty tag set, the delay becomes 3600000 ms,
        // one hour.
        assertEquals(3600000L, policy.getDelayFor(0))
        // execute is a suspend function, so runBlocking drives it to completion on the test thread
        // before its result is checked.
        assertTrue(runBlocking { policy.execute() })
    }
}
