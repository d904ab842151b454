/*
 * Checks that Catalog serves, for page 0 only, the channel list that SessionManager fetched ahead
 * for the stored API key. The test stores an SdkConfig holding a decoded key in SettingsStore and
 * asks SessionManager to update. It waits up to 5 seconds for a session key, then checks that page
 * 0 returns the cached list of 11 and page 1 an empty one. Finally it resets the settings state
 * for later tests.
 */
package app.store.loader

import android.os.Looper
import app.common.util.AppHolder
import app.core2.ItemState
import app.hotnews.model.SdkConfig
import app.nav.fragments.SettingsStore
import app.repo.items.SessionManager
import app.strings.common.codec.internal.TextDecoder
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    @Test
    fun channelsFetchedAheadForTheStoredKeyAreServedOnlyForTheirPage() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        val key = TextDecoder.decode(byteArrayOf(), 196)
        SettingsStore.getInstance().resultLiveData.value = ItemState.createWithValue(Gson().fromJson("{\"apiKey\":\"$key\"}", SdkConfig::class.java))
        SessionManager.getInstance().update()
        val end = System.currentTimeMillis() + 5000
        // Each pass runs the queued main-thread work and then sleeps 10 ms, so the key can arrive
        // whether it is posted to the main looper or set from another thread.
        while (SessionManager.instance.sessionKey == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(11, SessionManager.instance.sessions!!.size)
        // assertSame shows that page 0 hands back the cached list object itself, not an equal list
        // built afresh.
        assertSame(SessionManager.instance.sessions, runBlocking { Catalog().fetchItems(0) }.payload)
        assertEquals(0, runBlocking { Catalog().fetchItems(1) }.payload!!.size)
        SettingsStore.getInstance().resultLiveData.value = ItemState.createWithKind()
    }
}
