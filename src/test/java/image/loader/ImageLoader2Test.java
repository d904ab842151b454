/*
 * Gives ImageLoader2's shared default loader an OkHttp client whose only interceptor answers
 * locally. Paths containing broken throw an IOException, and every other path returns a 240 by 200
 * PNG. One load of each kind must produce one success, reporting the decoded size, and one
 * failure. Callbacks arrive asynchronously, so the test polls for them.
 */
package image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {
    /**
     * Collects the callback outcomes; the wait loop below stops once it holds two entries.
     */
    private final List<String> results = new ArrayList<>();

    @Test
    public void downloadsDecodeIntoABitmapAndNetworkErrorsReportFailure() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Pixels come from a Random seeded with 1, so the PNG is identical on every run and holds
        // real content to decode.
        Bitmap source = Bitmap.createBitmap(240, 200, Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(1);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 200; y++) source.setPixel(x, y, random.nextInt());
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        ImageLoader2 loader = ImageLoader2.getDefault();
        // The interceptor never calls proceed, so it answers every request itself and no
        // connection is opened.
        loader.httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().contains("broken")) throw new IOException("offline");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(png.toByteArray(), MediaType.get("image/png"))).build();
        }).build();
        ImageLoader2.LoadCallback callback = new ImageLoader2.LoadCallback() {
            @Override public void onLoadSuccess(String url, Bitmap bitmap) { results.add("ok " + bitmap.getWidth() + "x" + bitmap.getHeight()); }
            @Override public void onLoadFail(String url, String error) { results.add("fail"); }
        };
        loader.load(RuntimeEnvironment.getApplication(), "http://img.test/a.png", callback);
        loader.load(RuntimeEnvironment.getApplication(), "http://img.test/broken.png", callback);
        // Polls at most 100 times at 50 ms, about five seconds in all. Each round drains the main
        // looper so that callbacks posted there can run. The loop ends early once both results are
        // in.
        for (int i = 0; i < 100 && results.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, results.size());
        // Order is not asserted, since the two loads may complete in either order.
        assertTrue(results.contains("ok 240x200"));
        assertTrue(results.contains("fail"));
    }
}
