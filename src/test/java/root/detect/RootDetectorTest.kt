/*
 * Checks that PermissionUtil.buildFeedbackText writes the app name, the number and the contact
 * address to a file, one per line in that order, and returns that file's URI as a string.
 */
package root.detect

import java.io.File
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RootDetectorTest {
    @Test
    fun feedbackTextHoldsTheAppsDetailsInTheFileThePageOpens() {
        val uri = RootDetector.PermissionUtil.buildFeedbackText(42, "Shjdha", "support@example.com")
        assertEquals("Shjdha\n42\nsupport@example.com", File(URI(uri)).readText())
    }
}
