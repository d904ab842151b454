package app.crashreport

import app.bootstrap.AppSdk
import com.adsdk.bridge.ContainerActivity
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
    fun feedbackWritesTheAppDetailsToAFileAndOpensTheContainerPage() {
        val app = RuntimeEnvironment.getApplication()
        FeedbackHelper.sendFeedback()
        assertEquals(ContainerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(listOf(app.getString(R.string.app_name), AppSdk.getVersionCode().toString(), AppSdk.getChannel()),
            File(app.cacheDir, "feedback.txt").readLines())
    }
}
