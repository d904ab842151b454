/*
 * Runs EventUploader against a local HttpServer whose /up handler records the request body and
 * replies with a status the test can change. The first test stores the server address in KvStore
 * and uploads gzipped JSON. It then checks that the received body gunzips back to the same text,
 * and that uploadState returns to 0 after both a 200 and a 500 reply. The second test checks that
 * normalizeRecord turns an uptime stamp into wall-clock time.
 */
package store.upload;

import static org.junit.Assert.assertEquals;

import app.net.http.ConfigStore;
import app.util.KvStore;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import android.os.SystemClock;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventUploaderTest {
    @Test
    public void uploadPostsTheGzippedPayloadToTheUploadAddressAndFreesTheUploader() throws Exception {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        AtomicInteger status = new AtomicInteger(200);
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // address is stored.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/up", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.write(in.readAllBytes());
            }
            // A response length of -1 means no body is sent, and closing the exchange completes
            // the reply.
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        server.start();
        try {
            // the upload address setting, written under the key ConfigStore reads it by
            KvStore.putString3(com.d.wa.StringDecoder.decrypt2(new byte[]{}, 99), "http://127.0.0.1:" + server.getAddress().getPort() + "/up");
            EventUploader uploader = EventUploader.getInstance();
            uploader.uploadState = 1;
            // The received bytes are checked on the very next line without any wait, so this
            // relies on uploadPayload finishing the request before it returns.
            uploader.uploadPayload(ConfigStore.getInstance().gzip("{\"data\":[1]}"), new JSONArray());
            assertEquals("{\"data\":[1]}", new String(ConfigStore.gunzip(received.toByteArray())));
            assertEquals(0, uploader.uploadState);

            status.set(500);
            uploader.uploadState = 1;
            uploader.uploadPayload(ConfigStore.getInstance().gzip("{}"), new JSONArray("[{\"a\":1}]"));
            assertEquals(0, uploader.uploadState);
        } finally {
            // Stopping with a delay of 0 frees the port at once, even when an assertion above has
            // failed.
            server.stop(0);
        }
    }

    @Test
    public void recordsStampedWithUptimeGetTheirWallClockTime() throws Exception {
        // Robolectric's SystemClock.sleep advances the simulated uptime by 10 s without real
        // waiting, so subtracting 4000 leaves a positive uptime.
        SystemClock.sleep(10000);
        long uptime = SystemClock.elapsedRealtime() - 4000;
        // record keys as the uploader reads them (hidden-string stand-ins)
        JSONObject record = EventUploader.getInstance().normalizeRecord(new JSONObject(), "{\"StringDecoder.decode#23\":" + uptime + "}");
        long expected = System.currentTimeMillis() - 4000;
        // A stamp 4000 ms in the past in uptime should become the current wall-clock time minus
        // 4000 ms, within 1000 ms to allow for the time the call takes.
        assertEquals(expected, record.getLong("StringCodec.decode#194"), 1000);
    }
}
