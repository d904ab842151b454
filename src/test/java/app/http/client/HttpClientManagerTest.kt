/*
 * Tests the HTTP client against a local JDK HttpServer that echoes the request method and body.
 * Also checks that query parameters appear once in a built URL.
 */
package app.http.client

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpClientManagerTest {
    @Test
    fun getAndPostReturnStatusAndBody() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = (exchange.requestMethod + " " + exchange.requestBody.readBytes().decodeToString()).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}/api"
            val got = HttpClientManager.getInstance().getString(base, emptyMap())
            assertEquals(200, got.getBufferSize())
            // A GET sends no body, so the echo is the method and a space. The result's getUrl
            // carries the response body and getBufferSize the status.
            assertEquals("GET ", got.getUrl())
            val posted = HttpClientManager.getInstance().postString(base, "hello")
            assertEquals("POST hello", posted.getUrl())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun getParamsAppearOnce() {
        val build = HttpClientManager::class.java.getDeclaredMethod("StringBuilder", String::class.java, Map::class.java)
        build.isAccessible = true
        val url = build.invoke(HttpClientManager.getInstance(), "http://127.0.0.1/api", mapOf("key1" to "v")) as String
        // Splitting on key1 gives one more part than there are occurrences, so 1 means it appears
        // exactly once.
        assertEquals(1, url.split("key1").size - 1)
    }
}
