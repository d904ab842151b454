/*
 * Registers HttpLogger as an ad-parameter callback and checks which loaded requests TaskManager
 * lists as ready for a type. Requests built with STATUS_LOADED feed that list, and closing one
 * takes it out again.
 */
package app.ad.view2

import ad.bridge.AdManager
import ad.bridge.AdRequest
import app.analytics.TaskManager
import com.codec.strings.StringCipher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpLoggerTest {
    private val tasks = TaskManager.getInstance()

    /**
     * Both singletons outlive the test, so the callback and the allowed types are reset after each
     * one.
     */
    @After
    fun leave() {
        AdManager.getInstance().removeADParamCallback(HttpLogger.getInstance())
        tasks.setAllowedTypes(emptyList())
    }

    private fun loaded(id: Int, type: String, placement: String) = AdRequest(id, "key$id", "net", type, "ad$id", 3, false, "Content").apply {
        setPlacementId(placement)
        status = AdRequest.STATUS_LOADED
    }

    @Test
    fun aLoadedAdOfATrackedPlacementIsReadyUntilItCloses() {
        AdManager.getInstance().addADParamCallback(HttpLogger.getInstance())
        tasks.setAllowedTypes(listOf("feed"))
        val ad = loaded(41, "feed", "home" + StringCipher.decode(byteArrayOf(), 129))
        loaded(42, "feed", "home")
        loaded(43, "banner", "side" + StringCipher.decode(byteArrayOf(), 129))

        // Only ad 41 is ready: 42 shares its type but has the bare "home" placement, and 43 has
        // type "banner", which is not allowed.
        val ready = tasks.getItemsByType("feed")
        assertEquals(listOf(3), ready.map { it.key })
        assertEquals("ad41", ready.single().value.name)
        ad.status = AdRequest.STATUS_CLOSED
        assertTrue(tasks.getItemsByType("feed").isEmpty())
    }

    @Test
    fun aClickOnARequestWithoutContentIsLogged() {
        // Passes as long as onAdClicked returns without throwing for a request whose last
        // constructor argument is null.
        HttpLogger.getInstance().onAdClicked(AdRequest(44, "key44", "net", "feed", "ad44", 3, false, null))
    }
}
