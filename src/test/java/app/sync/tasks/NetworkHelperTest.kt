/*
 * Checks that NetworkHelper.describeRequest renders an AdRequest whose last argument is null into
 * text that contains "feed", the value passed as its fourth argument.
 */
package app.sync.tasks

import ad.bridge.AdRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkHelperTest {
    @Test
    fun describesARequestWithoutContent() {
        val text = NetworkHelper.describeRequest(AdRequest(7, "key", "net", "feed", "ad7", 3, false, null))
        assertTrue(text.contains("feed"))
    }
}
