/*
 * Checks that ConfigLoader.loadBytes turns hex text held in KvStore into bytes for TYPE_TWENTY,
 * and returns an empty array for an unknown type such as 7.
 */
package app.config.loader

import app.crypt.StringDecoder
import app.util.KvStore
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {
    @Test
    fun loadBytesReadsStoredHexAndUnknownTypeGivesEmpty() {
        KvStore.initialize(RuntimeEnvironment.getApplication())
        KvStore.putString3(StringDecoder.decrypt2(byteArrayOf(), 12), "0aff10")
        // Each pair of hex digits gives one byte: 0a is 10, ff is -1 as a signed byte, and 10 is
        // 16.
        assertArrayEquals(byteArrayOf(0x0a, 0xff.toByte(), 0x10), ConfigLoader.loadBytes(ConfigLoader.TYPE_TWENTY))
        assertArrayEquals(ByteArray(0), ConfigLoader.loadBytes(7))
    }
}
