/*
 * Starts a real JDK HTTP server on a loopback port and sends one GET through
 * HttpRequester.executeRequest. It then checks the status code and that the request carried the
 * user agent ConnectionHelper reports. The handler records that header from each request in a list
 * the test reads afterwards.
 */
package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.HttpResponse;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {
    @Test
    public void getReachesTheLocalServerWithTheCommonHeaders() throws Exception {
        // Port 0 lets the system pick a free port; the actual port is read back from getAddress
        // when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> agents = new ArrayList<>();
        server.createContext("/", exchange -> {
            agents.add(exchange.getRequestHeaders().getFirst(
                    protect.text.runtime.decoder.core.StringDecoder.decrypt2(new byte[0], 171)));
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpResponse response = HttpRequester.executeRequest(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/ad", null, false);
            assertEquals(200, response.code);
            assertEquals(1, agents.size());
            assertEquals(ConnectionHelper.getUserAgent(), agents.get(0));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
