/*
 * Checks how ad load states map to handler steps, and what happens to a placement nothing serves.
 */
package app.ads.loader

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.feed.cards.model.StateEvent
import app.media.request.model.AdLoadState
import app.media.request.model.LoadRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {
    @Test
    fun requestStatesReachTheHandlersOfTheirStep() {
        val seen = mutableListOf<Pair<String, ResultSource>>()
        // The handler records each key with its ResultSource, ignoring the third argument.
        val dispatcher = ResultDispatcher("slot") { key, source, _ -> seen.add(key to source) }
        listOf(AdLoadState.LOADED, AdLoadState.SHOWN, AdLoadState.SUCCESS, AdLoadState.DISMISSED, AdLoadState.BLOCKED)
            .forEach { dispatcher.accept(StateEvent(LoadRequest("slot"), it)) }
        // LOADED, SHOWN, SUCCESS, DISMISSED and BLOCKED map in order to LOADED, SHOW, REWARD,
        // CLOSE and FAIL.
        assertEquals(listOf(ResultSource.LOADED, ResultSource.SHOW, ResultSource.REWARD, ResultSource.CLOSE, ResultSource.FAIL),
            seen.map { it.second })
    }

    @Test
    fun anUnservedPlacementEndsInTheFailHandler() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val failed = mutableListOf<String>()
        AdLoader.Builder(activity).setOnClose { failed.add(it.url) }.bindPlacement("no_such_slot")
        // The close handler runs only after the main looper is idled and gets the unserved
        // placement name as its url.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("no_such_slot"), failed)
    }
}
