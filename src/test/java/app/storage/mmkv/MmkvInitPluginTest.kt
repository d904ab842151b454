/*
 * Checks that once MmkvInitPlugin has attached, an int written through SharedPrefsFacade can be
 * read back from the MMKV instance whose ID comes from the decoder. A PrefsStore is registered
 * with the wrapper first, and the plugin is attached with the application passed as both contexts.
 */
package app.storage.mmkv

import app.prefs.api.PrefsStore
import app.prefs.api.SharedPrefsFacade
import app.prefs.api.SharedPrefsWrapper
import com.d.wa.StringDecoder
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MmkvInitPluginTest {
    @Test
    fun theStartUpPluginPutsMmkvBehindTheAppsPreferences() {
        val app = RuntimeEnvironment.getApplication()
        SharedPrefsWrapper.getInstance().register(PrefsStore())
        MmkvInitPlugin().attachBaseContext(app, app, true)
        SharedPrefsFacade.putInt("plugin_count", 4)
        assertEquals(4, MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 130)).decodeInt("plugin_count", 0))
    }
}
