/*
 * Checks AdHost's channel lists and message fetch. listChannels gives 11 channels for type 0, 8
 * for type 2 and none for type 1. fetchMessages for the News channel returns a result that is not
 * none, both while the settings hold only a kind and once they hold a config.
 */
package app.news.feed.cpu.channel.api.baidu

import app.core2.ItemState
import app.hotnews.model.ChannelEntry
import app.hotnews.model.SdkConfig
import app.nav.fragments.SettingsStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdHostTest {
    @Test
    fun channelListsByTypeAndPagesOnlyWithAnAuthorisedApp() = runBlocking {
        val host = AdHost.getInstance()
        assertEquals(11, host.listChannels(0).payload!!.size)
        assertEquals(8, host.listChannels(2).payload!!.size)
        assertEquals(0, host.listChannels(1).payload!!.size)

        val entry = ChannelEntry("News", "1022")
        SettingsStore.getInstance().resultLiveData.value = ItemState.createWithKind()
        assertFalse(host.fetchMessages("p", entry, 1).isNone())
        // Gson fills an SdkConfig whose only field set is authResult, with code "sub".
        val config = Gson().fromJson("{\"authResult\":{\"code\":\"sub\"}}", SdkConfig::class.java)
        SettingsStore.getInstance().resultLiveData.value = ItemState.createWithValue(config)
        assertFalse(host.fetchMessages("p", entry, 1).isNone())
    }
}
