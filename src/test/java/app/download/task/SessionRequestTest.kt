package app.download.task

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ad.view2.AdEvent
import app.analytics.ClientConfig
import app.analytics.RequestController
import app.core2.ItemState
import app.media.request.model.AdLoadState
import app.media.request.model.NamedValue
import app.media.request.model.TagSet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionRequestTest {
    @Test
    fun aConfiguredSlotBindsASessionThatEndsWithItsScreen() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ClientConfig.getInstance().responseLiveData.value =
            ItemState.createWithValue(TagSet(listOf(listOf(NamedValue("feed_s", "native", "feed_native")))))
        val states = mutableListOf<AdLoadState>()

        val handle = RequestController.getInstance()
            .showInContainer("feed_s", FrameLayout(controller.get()), controller.get()) { states.add(it.state) } as SessionRequest
        shadowOf(Looper.getMainLooper()).idle()
        // nothing loaded for the slot yet: the session waits
        assertEquals(AdEvent.IDLE, handle.state)
        assertEquals(emptyList<AdLoadState>(), states)

        controller.pause().stop().destroy()
        assertEquals(listOf(AdLoadState.DESTROYED), states)
        ClientConfig.getInstance().responseLiveData.value = null
    }
}
