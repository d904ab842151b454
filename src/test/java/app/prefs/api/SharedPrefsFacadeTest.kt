/*
 * Checks that SharedPrefsFacade writes through whichever store is registered with
 * SharedPrefsWrapper. With a PrefsStore, strings and doubles round-trip, and a non-numeric string
 * read as a double gives the default. After MmkvStorage is registered, the earlier string is not
 * found and ints round-trip. The second test stores bytes that are not valid UTF-8 and expects
 * them back unchanged.
 */
package app.prefs.api

import app.common.util.AppHolder
import app.storage.mmkv.MmkvStorage
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPrefsFacadeTest {
    @Test
    fun storesThroughTheDefaultStoreUntilAnotherBackEndIsRegistered() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.init(app)
        MMKV.initialize(app)
        SharedPrefsWrapper.getInstance().register(PrefsStore()) // the app's start has put MMKV behind it
        SharedPrefsFacade.putString("name", "v1")
        SharedPrefsFacade.putDouble("ratio", 1.5)
        assertEquals("v1", SharedPrefsFacade.getString2("name", ""))
        assertEquals(1.5, SharedPrefsFacade.getDouble("ratio", 0.0), 0.0)
        // a stored text that is no number reads as the default
        SharedPrefsFacade.putString("ratio", "x")
        assertEquals(2.0, SharedPrefsFacade.getDouble("ratio", 2.0), 0.0)

        SharedPrefsWrapper.getInstance().register(MmkvStorage())
        // The name was written through PrefsStore, which MMKV does not see, so the default comes
        // back.
        assertEquals("", SharedPrefsFacade.getString2("name", ""))
        SharedPrefsFacade.putInt("count", 3)
        assertEquals(3, SharedPrefsFacade.getInt2("count", 0))
    }

    @Test
    fun bytesThatAreNoUtf8ReadBackUnchanged() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        val store = PrefsStore()
        // 0xFF never occurs in UTF-8, while 0xC3 0x80 is a valid two-byte sequence, so the array
        // mixes invalid and valid input.
        val bytes = byteArrayOf(0x41, 0xFF.toByte(), 0xC3.toByte(), 0x80.toByte(), 0x28)
        store.putBytes("blob", bytes)
        assertArrayEquals(bytes, store.getBytes("blob"))
    }
}
