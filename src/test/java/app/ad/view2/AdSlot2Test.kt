/*
 * Builds a native ad through the shared ad runtime, then checks that AdSlot2 renders it into the
 * parent view an OverlayHost exposes. The config LiveData on ClientConfig and the AdManager2
 * singleton are shared process state, so the test fills the config before applicationOnCreate and
 * getAdByKey, and clears it again at the end.
 */
package app.ad.view2

import ad.bridge.AdManager2
import ad.view.NativeAd
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ad.core.service.manager.handle.Key
import app.analytics.ClientConfig
import app.core2.ItemState
import app.media.request.model.LoadRequest
import app.media.request.model.NamedValue
import app.media.request.model.TagSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSlot2Test {
    @Test
    fun aLoadedNativeAdRendersWithItsTitleIntoTheOverlayHostsParent() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(act).also { act.setContentView(it) }
        val slot = NamedValue("feed", "native", "feed_native")
        // One tag group holding one entry, the same NamedValue later passed to AdSlot2, so the
        // slot being rendered is the one the config lists.
        ClientConfig.getInstance().responseLiveData.value = ItemState.createWithValue(TagSet(listOf(listOf(slot))))
        AdManager2.getInstance().applicationOnCreate(act.application)
        val request = AdManager2.getInstance().getAdByKey("{\"id\":9171,\"key\":\"feed\",\"source\":\"gdt\",\"type\":\"native\",\"placement\":\"89171\"}")
        NativeAd(act, request).setTitle("Title")
        val host = OverlayHost().apply {
            // The Key answers with the test activity and the root frame; the tag and close calls
            // do nothing.
            setHost(object : Key {
                override val activity: Activity? get() = act
                override val parent get() = root
                override val ownerTag: String? get() = null
                override fun setOwnerTag(tag: String) {}
                override fun close() {}
            })
        }

        assertTrue(AdSlot2(slot, request).render(LoadRequest("feed"), host, null))
        val found = ArrayList<View>()
        root.findViewsWithText(found, "Title", View.FIND_VIEWS_WITH_TEXT)
        // One child under root and exactly one view with the text "Title" show the ad was added
        // once and carries the title set on the NativeAd.
        assertEquals(1, root.childCount)
        assertEquals(1, found.size)
        // Resetting the shared config keeps this slot list from reaching other tests.
        ClientConfig.getInstance().responseLiveData.value = null
    }
}
