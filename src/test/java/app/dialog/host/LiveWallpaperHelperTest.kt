package app.dialog.host

import app.common.text.crypto.codec.StringCipher
import app.media.request.model.AdLoadState
import com.welsaza.ContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperHelperTest {
    @Test
    fun launchesTheContentPageAndReportsItsEnd() {
        val app = RuntimeEnvironment.getApplication()
        val states = mutableListOf<AdLoadState>()
        assertTrue(LiveWallpaperHelper.launchPackageDefault(app, "hot-splash") { states.add(it) })
        // a second start for the same page while the first waits is cancelled at once
        LiveWallpaperHelper.launchPackageDefault(app, "hot-splash") { states.add(it) }
        assertEquals(listOf(AdLoadState.CANCELLED), states)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ContentActivity::class.java.name, intent.component!!.className)
        // the page reads its request under its own hidden key (the launcher's differs only under the stand-ins)
        intent.putExtra(StringCipher.decrypt2(byteArrayOf(), 249), ContentActivity.StartPageRequest("hot-splash"))
        // no network serves this page, so the load fails, the page closes and hands the failure back
        Robolectric.buildActivity(ContentActivity::class.java, intent).setup().pause().stop().destroy()
        assertEquals(AdLoadState.FAILED, states.last())
        assertEquals(2, states.size)
    }

    @Test
    fun refusesAPageNotPreloadedWhenNotAllowed() {
        val states = mutableListOf<AdLoadState>()
        assertFalse(LiveWallpaperHelper.launchPackageLogic(RuntimeEnvironment.getApplication(), "cold", false) { states.add(it) })
        assertEquals(listOf(AdLoadState.FAILED), states)
        assertFalse(LiveWallpaperHelper.isPackageAllowed("cold"))
    }
}
