/*
 * Checks that AdInfo2's AdListener turns loaded feed entries into the feed's items and reports the
 * feed to its consumer only once, ignoring an error that arrives afterwards. Entries are dynamic
 * proxies of IBasicCPUData.
 */
package app.main.ads.cpu.feed

import app.core2.ItemState
import app.core2.ValueConsumer
import com.baidu.mobads.sdk.api.IBasicCPUData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AdInfo2Test {
    /**
     * The proxy answers by method name with fixed values; any getter not listed here returns null.
     */
    private fun entry(title: String, images: List<String>): IBasicCPUData =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, method, _ ->
            when (method.name) {
                "getTitle" -> title
                "getType" -> "news"
                "getImageUrls" -> images
                "getSmallImageUrls" -> emptyList<String>()
                "getHotId" -> 7L
                "getScore" -> 0.5
                "isNeedDownloadApp" -> false
                else -> null
            }
        } as IBasicCPUData

    @Test
    fun loadedEntriesBecomeTheFeedsItemsOnceAndErrorsAfterAreIgnored() {
        val feed = AdInfo2("place")
        val results = mutableListOf<ItemState<AdConfigManager>>()
        val listener = feed.AdListener(ValueConsumer { results.add(it) })
        listener.onAdLoaded(mutableListOf(entry("with pictures", listOf("a.png")), entry("text only", emptyList())))
        // Arrives after a successful load; results.single() below expects it to add nothing.
        listener.onAdError("late", 3)

        assertSame(feed, results.single().payload)
        // The entry with an image URL maps to type 1 and the text-only one to type 0, in load
        // order.
        assertEquals(listOf(1, 0), feed.items!!.map { it.type })
        assertEquals(listOf("with pictures", "text only"), feed.items!!.map { it.title })
        // The source is the placement name passed to the constructor.
        assertEquals("place", feed.getAdSource())
    }
}
