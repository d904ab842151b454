/*
 * Checks that ContentActivity's launcher routes a result to the caller whose request arrived
 * through a new intent. Two requests are started, each with its own consumer. The first opens the
 * activity, and the second is delivered to the same instance through newIntent. After full
 * teardown, the second consumer must have received exactly one StateEvent.
 */
package com.welsaza

import android.content.Intent
import app.common.text.crypto.codec.StringCipher
import app.core2.ValueConsumer
import app.feed.cards.model.StateEvent
import app.media.request.model.LoadRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentActivityTest {
    /**
     * Builds a start intent carrying a StartPageRequest for the given URL under the extra key
     * StringCipher.decrypt2 returns for key 249.
     */
    private fun intentFor(url: String) = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
        .putExtra(StringCipher.decrypt2(byteArrayOf(), 249), ContentActivity.StartPageRequest(url))

    @Test
    fun aRequestDeliveredAsNewIntentReachesItsCaller() {
        val app = RuntimeEnvironment.getApplication()
        val second = mutableListOf<StateEvent<LoadRequest>>()
        ContentActivity.launcher.startActivity(app, ContentActivity.StartPageRequest("https://example.com/first"), ValueConsumer { })
        val controller = Robolectric.buildActivity(ContentActivity::class.java, intentFor("https://example.com/first")).setup()
        ContentActivity.launcher.startActivity(app, ContentActivity.StartPageRequest("https://example.com/second"), ValueConsumer { second.add(it) })
        controller.newIntent(intentFor("https://example.com/second"))
        // The assert comes only after pause, stop and destroy, and it counts exactly one event for
        // the second caller, so by then no event may be lost or repeated.
        controller.pause().stop().destroy()
        assertEquals(1, second.size)
    }
}
