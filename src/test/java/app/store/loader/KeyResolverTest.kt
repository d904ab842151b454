/*
 * Checks that KeyResolver returns the token already saved in Store under a key. For a key whose
 * token cannot be fetched, it returns null and leaves nothing stored under that key.
 */
package app.store.loader

import app.cpu.ads.request.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyResolverTest {
    @Test
    fun aStoredTokenIsAnsweredAndOneThatCannotBeFetchedStaysUnstored() = runBlocking {
        Store.instance.saveToken("news", "{\"site\":1}")
        assertEquals("{\"site\":1}", KeyResolver().resolveToken("news"))
        assertNull(KeyResolver().resolveToken("not an address"))
        assertNull(Store.instance.lookupToken("not an address"))
    }
}
