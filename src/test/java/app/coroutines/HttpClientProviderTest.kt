/*
 * Checks HttpClientProvider. getClient hands back one shared client per set of options, with
 * redirects off by default and on when asked. createService builds API interfaces whose calls
 * return deferred results. One test expects an IOException from an unreachable port. The other
 * serves a fixed JSON answer from a local HTTP server and checks the TabApi models it is read
 * into.
 */
package app.coroutines

import api.tab.TabApi
import app.common.util.AppHolder
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

        // Nothing listens on port 1 of the loopback address here, so the call cannot connect.
        val api = HttpClientProvider.createService("http://127.0.0.1:1/", ApiService::class.java)
        // await rethrows the call's exception, and runCatching keeps it as a value for the
        // assertion.
        val failed = runBlocking { runCatching { api.fetchInfo("http://127.0.0.1:1/info").await() } }
        assertTrue(failed.exceptionOrNull() is java.io.IOException)
    }

    @Test
    fun feedApiReadsTheServersAnswerIntoItsModels() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system choose a free port, which is read back later from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/msgApi/v5") { exchange ->
            val body = "{\"errno\":0,\"sid\":\"s1\",\"data\":[{\"name\":\"News\",\"c\":\"n1\",\"status\":\"on\"}]}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val api = HttpClientProvider.createService("http://127.0.0.1:${server.address.port}/", TabApi::class.java)
            val tabs = runBlocking { api.getTabs("l", "1", "p", "c", "a").await() }
            assertEquals("s1", tabs.sid)
            assertEquals("News", tabs.data!![0].name)
            assertEquals("n1", tabs.data!![0].code)
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0)
        }
    }
}
