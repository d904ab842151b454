/*
 * Shows the debug item list fragment in an activity and checks its rows and one of its actions.
 * The adapter holds four items; the third item's subtitle is the SDK's app id and the fourth
 * item's detail is its channel. After the config's live data is cleared, a click on the second row
 * gives it a value again.
 */
package app.binding

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ClientConfig
import app.bootstrap.AppSdk
import app.sdk.model.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemListFragmentTest {
    @Test
    fun debugMenuShowsTheSdkIdsAndItsRowsActOnTheSdk() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ItemListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val items = fragment.adapter.getItems()
        assertEquals(4, items.size)
        assertEquals(AppSdk.getAppId(), items[2].subtitle)
        assertEquals(AppSdk.getChannel(), items[3].detail)
        // Cleared first, so a non-null value afterwards can only come from the click.
        ClientConfig.listAll().responseLiveData.value = null
        val list = fragment.binding.recyclerView
        // Laid out so that child views exist for getChildAt.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(1).performClick() // "load": the SDK config starts again
        assertNotNull(ClientConfig.listAll().responseLiveData.value)
    }
}
