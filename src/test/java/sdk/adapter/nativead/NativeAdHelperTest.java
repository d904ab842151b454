/*
 * Checks that NativeAdHelper.obtainAdView returns a RemoteImageView for a native ad that has an
 * image URL but no view of its own. SdkManager is initialised with the test application first.
 */
package sdk.adapter.nativead;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.bridge.AdRequest;
import ad.view.NativeAd;
import ads.sdk.internal.launch.SdkManager;
import com.soltezo.RemoteImageView;

@RunWith(RobolectricTestRunner.class)
public class NativeAdHelperTest {
    @Test
    public void adWithoutContentViewGetsRemoteImage() {
        Application app = RuntimeEnvironment.getApplication();
        SdkManager.getInstance().init(app);
        NativeAd ad = new NativeAd(app, new AdRequest(1, "k", "gdt", "native", "id", 0, false, ""));
        // getImageUrls hands back a list the test adds to directly, so the ad carries one image
        // URL when the view is chosen.
        ad.getImageUrls().add("file:///a.png");
        View view = NativeAdHelper.obtainAdView(ad);
        assertTrue(view instanceof RemoteImageView);
    }
}
