/*
 * Checks that sendFeedback writes the app name, version code and channel, one per line, to
 * feedback.txt in the cache directory. It then starts ContainerActivity and leaves a navigation
 * request in AdJsonFetcher under a decoded key, with the file's URI as its url.
 */
package app.crashreport

import app.bootstrap.AppSdk
import app.nav.launch.RouteNavigator
import com.adsdk.bridge.ContainerActivity
import com.core.base.common.arch.store.AdJsonFetcher
import com.crypt.text.codec.strings.StringDecoder
import com.shjdha.android.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackHelperTest {
    @Test
    fun feedbackWritesTheAppDetailsToAFileAndOpensItInTheContainerPage() {
        val app = RuntimeEnvironment.getApplication()
        FeedbackHelper.sendFeedback()
        assertEquals(ContainerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val key = StringDecoder.decrypt2(byteArrayOf(), 237)
        // The request url is a file URI, turned back into a File so the paths can be compared.
        val file = File((AdJsonFetcher.getLazyInstance()[key] as RouteNavigator.NavRequest).url.let { java.net.URI(it) })
        AdJsonFetcher.getLazyInstance().put(key, Unit) // taken by the container
        assertEquals(File(app.cacheDir, "feedback.txt"), file)
        assertEquals(listOf(app.getString(R.string.app_name), AppSdk.getVersionCode().toString(), AppSdk.getChannel()), file.readLines())
    }
}
