package app.coroutines

import app.common.util.AppHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpClientProviderTest {
    @Test
    fun clientsAreSharedPerOptionAndServicesReturnDeferredCalls() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        val plain = HttpClientProvider.getClient()
        assertSame(plain, HttpClientProvider.getClient())
        assertFalse(plain.followRedirects)
        val cached = HttpClientProvider.getClient(allowRedirects = true, useCache = true)
        assertNotSame(plain, cached)
        assertTrue(cached.followRedirects)

        val api = HttpClientProvider.createService("http://127.0.0.1:1/", ApiService::class.java)
        val failed = runBlocking { runCatching { api.fetchInfo("http://127.0.0.1:1/info").await() } }
        assertTrue(failed.exceptionOrNull() is java.io.IOException)
    }
}
