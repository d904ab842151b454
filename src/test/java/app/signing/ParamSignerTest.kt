/*
 * Checks that ParamSigner.sign drops the pair whose value is empty, orders the remaining pairs by
 * key, joins them with a decoded separator, appends a decoded suffix and the app key, and returns
 * the lowercase MD5 hex of that text.
 */
package app.signing

import app.bootstrap.AppSdk
import com.d.wa.StringDecoder
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParamSignerTest {
    @Test
    fun signsTheSortedNonEmptyParamsWithTheAppKey() {
        val sep = StringDecoder.decrypt2(byteArrayOf(), 52)
        val expected = ("a=1${sep}b=2" + StringDecoder.decrypt2(byteArrayOf(), 247) + AppSdk.getAppKey()).encodeUtf8().md5().hex()
        assertEquals(expected, ParamSigner.sign(mutableListOf("b" to "2", "c" to "", "a" to "1")))
    }
}
