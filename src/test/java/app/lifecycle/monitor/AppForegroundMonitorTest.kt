package app.lifecycle.monitor

import ad.bridge.AdManager2
import androidx.fragment.app.FragmentActivity
import app.ad.view2.AdSlot2
import app.analytics.ClientConfig
import app.core2.ItemState
import app.media.request.model.NamedValue
import app.media.request.model.TagSet
import app.rule.registry.AdHost
import com.welsaza.ContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppForegroundMonitorTest {
    @Test
    fun hotSplashOpensOnlyOnceItsAdIsReady() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val slot = NamedValue("hot", "splash", "hot_splash")
        ClientConfig.getInstance().responseLiveData.value = ItemState.createWithValue(TagSet(listOf(listOf(slot))))

        AppForegroundMonitor.getInstance().showSplash(activity, "hot")
        assertNull(shadowOf(activity).nextStartedActivity) // nothing loaded: it only asks for a load

        AdManager2.getInstance().applicationOnCreate(activity.application)
        val request = AdManager2.getInstance().getAdByKey("{\"id\":1081,\"key\":\"hot\",\"source\":\"self\",\"type\":\"splash\",\"adId\":\"a81\"}")
        AdHost.instance.register("hot_splash", AdSlot2(slot, request))
        AppForegroundMonitor.getInstance().showSplash(activity, "hot")
        assertEquals(ContentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        ClientConfig.getInstance().responseLiveData.value = null
    }
}
