/*
 * Checks that marking a native ad's request ready triggers a fetch of its image. The test serves a
 * generated PNG through an interceptor on ImageLoader2's default client and registers a do-nothing
 * AdParamCallback. It then notifies readiness and polls the main looper until a bitmap appears,
 * removing the callback afterwards.
 */
package ad.box.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.bridge.AdManager;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;
import image.loader.ImageLoader2;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Test
    public void aNativeAdsImageIsFetchedOnceItsDataIsReady() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // a noisy picture large enough for the loader's subsampling path (the plain path needs a hidden-name store)
        Bitmap source = Bitmap.createBitmap(240, 200, Bitmap.Config.ARGB_8888);
        // The fixed seed makes the noise, and therefore the PNG bytes, identical on every run.
        java.util.Random random = new java.util.Random(2);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 200; y++) source.setPixel(x, y, random.nextInt());
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The interceptor answers every request with the PNG as a 200 response, so no network is
        // touched.
        ImageLoader2.getDefault().httpClient = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(png.toByteArray(), MediaType.get("image/png"))).build()).build();
        // A dynamic proxy implements the callback interface. Its equals compares identity, so
        // removeADParamCallback can match the same object later.
        AdManager.AdParamCallback callback = (AdManager.AdParamCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdManager.AdParamCallback.class}, (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : null);
        AdManager.getInstance().addADParamCallback(callback);
        AdRequest request = AdManager2.getInstance().getAdByKey("{\"id\":931}");
        NativeAd ad = new NativeAd(RuntimeEnvironment.getApplication(), request);
        ad.getImageUrls().add("http://img.test/box-931.png");
        AdManager2.getInstance().putAdInfo(request, ad);

        request.notifyAdReady(ad);
        // Waits up to 100 rounds of 50 ms, about five seconds, and idles the main looper each
        // round so posted work can run.
        for (int i = 0; i < 100 && ad.getBitmap() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AdManager.getInstance().removeADParamCallback(callback);
        // 240 is the source bitmap's width, so a decoded bitmap of full width is expected.
        assertEquals(240, ad.getBitmap().getWidth());
    }
}
