/*
 * Serves every request from a local HTTP server with a 404, then checks that
 * BitmapUtils.downloadBitmap returns null even though a bitmap was cached just before.
 */
package app.util;

import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    @Test
    public void failedDownloadGivesNullNotAnEarlierBitmap() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            BitmapUtils.cacheBitmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
            assertNull(BitmapUtils.downloadBitmap("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png"));
        } finally {
            // Runs even when the assertion fails; a delay of 0 stops the server without waiting.
            server.stop(0);
        }
    }
}
