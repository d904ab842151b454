/*
 * Robolectric test that ListBuilder turns feed items into list entries of a channel. An item with
 * ids gets type 1 and an image list, an item without gets type 0, and both keep the channel.
 */
package ads.cpu.feed

import app.common.util.AppHolder
import app.hotnews.model.ChannelEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListBuilderTest {
    @Test
    fun feedItemsWithPicturesBecomeImageItemsOfTheirChannel() {
        // AppHolder is set up before the builder is used.
        AppHolder.init(RuntimeEnvironment.getApplication())
        val channel = ChannelEntry("Hot", "1")
        val builder = ListBuilder("hot").apply {
            bindItems(channel, listOf(FeedItem().apply { title = "a"; ids = "p1" }, FeedItem().apply { title = "b" }))
        }
        // The first item carries ids "p1" and gets type 1; the second has none and gets type 0.
        assertEquals(listOf(1, 0), builder.items!!.map { it.type })
        // The image list is built from the item's ids.
        assertEquals(listOf("p1"), builder.items!![0].imgList)
        assertEquals(channel, builder.entry)
        assertEquals(channel, builder.items!![1].newsTab)
    }
}
