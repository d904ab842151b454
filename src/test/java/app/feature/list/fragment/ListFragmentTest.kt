/*
 * Tests the list screen and its view model. An empty feed stops the refresh indicator and shows
 * the empty panel. Ad entries are inserted at item counts that carry over between loads.
 */
package app.feature.list.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core2.ItemState
import app.hotnews.model.SdkConfig
import app.nav.fragments.SettingsStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {
    @Test
    fun aFeedThatSendsNothingEndsTheRefreshOnTheEmptyPanel() {
        // Minimal config holding only an auth result, stored in the shared store before the screen
        // starts.
        val config = Gson().fromJson("{\"authResult\":{\"appId\":\"app\",\"code\":\"sub\"}}", SdkConfig::class.java)
        SettingsStore.getInstance().resultLiveData.value = ItemState.createWithValue(config)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = screen.setup().get()
        val list = ListFragment.newInstance("cats", "Animals")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // Polls up to 500 rounds of 20 ms, about ten seconds. Each round idles the main looper
        // until the refresh result arrives from work done off the main thread.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.viewModel.refreshLiveData.value != null) break
            Thread.sleep(20)
        }
        assertFalse(list.binding.resolveEntry.isRefreshing)
        assertEquals(View.VISIBLE, list.binding.listAll.receiver.visibility)
        screen.destroy()
    }

    @Test
    fun searchPagesGetAnAdEntryAfterEachPageAcrossLoads() {
        SettingsStore.getInstance().apply { startPage = 1; pageSize = 3 }
        val model = ListViewModelFactory().create(ListViewModel::class.java)
        fun ads(list: List<Any>) = list.indices.filter { list[it] is ads.cpu.feed.ItemEntry }
        // With startPage 1 and pageSize 3, five items get entries at 1 and 5: one after the first
        // item, then one after three more. The next load's four items continue the count, which
        // puts an entry at 2.
        assertEquals(listOf(1, 5), ads(model.addPlaceholders(true, List(5) { "n$it" })))
        assertEquals(listOf(2), ads(model.addPlaceholders(false, List(4) { "m$it" })))
    }
}
