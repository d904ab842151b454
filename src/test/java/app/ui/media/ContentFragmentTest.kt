/*
 * Checks which page ContentFragment.newInstance(0, "news") shows for the API key stored in
 * SettingsStore. pageFor stores an SdkConfig with the key, starts a host activity, adds the
 * fragment, drains the main looper and returns the fragment's only child. One decoded key gives a
 * TabbedPagesFragment with 11 channel tabs, a hidden progress bar, and a first list that ends on
 * its empty panel. Another key gives a ProgressHostFragment that hides its progress bar and holds
 * one child.
 */
package app.ui.media

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.core2.ItemState
import app.hotnews.model.SdkConfig
import app.nav.fragments.SettingsStore
import app.feed.list.ArticleListFragment
import app.news.tabs.ProgressHostFragment
import app.ui.tabbedpages.TabbedPagesFragment
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentFragmentTest {
    /**
     * Holds the activity controller pageFor started, so leave can destroy that activity after each
     * test.
     */
    private var host: org.robolectric.android.controller.ActivityController<AppCompatActivity>? = null

    @After
    fun leave() {
        host?.destroy()
        // the content SDK stand-in keeps its start in a static; other tests expect it unstarted
        com.bytedance.sdk.dp.DPSdk::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
    }

    private fun pageFor(apiKey: String): Fragment {
        val config = Gson().fromJson("{\"apiKey\":\"$apiKey\"}", SdkConfig::class.java)
        SettingsStore.getInstance().resultLiveData.value = ItemState.createWithValue(config)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { host = it }.setup().get()
        val screen = ContentFragment.newInstance(0, "news")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless ContentFragment holds exactly one child fragment by this
        // point.
        return screen.childFragmentManager.fragments.single()
    }

    @Test
    fun theBaiduFeedShowsItsChannelsAsTabs() {
        val page = pageFor(app.strings.common.codec.internal.TextDecoder.decode(byteArrayOf(), 196)) as TabbedPagesFragment
        assertEquals(11, page.binding.tabLayout.tabCount)
        assertEquals(View.GONE, page.binding.progressBar.visibility)
        // the first channel's list asks the feed for its page; without an authorised app it ends on its empty panel
        val list = page.childFragmentManager.fragments.filterIsInstance<ArticleListFragment>().first()
        // Polls up to 500 times, 20 ms apart (about 10 seconds), draining the main looper each
        // time until the list stops refreshing. This gives a reply from another thread time to
        // arrive.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!list.binding.swipeRefresh.isRefreshing) break
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, list.binding.emptyLayout.emptyView.visibility)
    }

    @Test
    fun theContentSdkKeyShowsTheNewsTabsOnceTheSdkHasStarted() {
        val page = pageFor(com.d.wa.StringDecoder.decode(byteArrayOf(), 176)) as ProgressHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.binding.progressBar.visibility)
        assertEquals(1, page.childFragmentManager.fragments.size)
    }
}
