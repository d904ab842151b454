/*
 * Checks CpuAdRepository against the SDK config held in SettingsStore. With an auth result that
 * has no appId, loadDefault yields an ItemState of kind KIND_ACTIVE. With an appId set, loadPage
 * puts the feed's error message into the page label.
 */
package app.cpu.ads.request

import app.core2.ItemState
import app.hotnews.model.SdkConfig
import app.nav.fragments.SettingsStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CpuAdRepositoryTest {
    @Test
    fun feedPageNeedsAnAuthorisedAppAndReportsTheFeedError() {
        app.common.util.AppHolder.init(RuntimeEnvironment.getApplication())
        val store = SettingsStore.getInstance()
        store.resultLiveData.value = ItemState.createWithValue(Gson().fromJson("{\"authResult\":{\"code\":\"c\"}}", SdkConfig::class.java))
        val noApp = runBlocking { CpuAdRepository().loadDefault() }
        assertEquals(ItemState.KIND_ACTIVE, noApp.kind)

        store.resultLiveData.value = ItemState.createWithValue(Gson().fromJson("{\"authResult\":{\"appId\":\"a\",\"code\":\"c\"}}", SdkConfig::class.java))
        val page = runBlocking { CpuAdRepository().loadPage("rain", 1) }
        assertEquals("no network in the stand-in", page.label)
        // Resets the shared store to a state with only a kind, so this config does not carry over
        // into other tests.
        store.resultLiveData.value = ItemState.createWithKind()
    }
}
