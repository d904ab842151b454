/*
 * Checks AdViewFactory on a self-sourced msg ad built by AdManager2. With no media view,
 * showAdView puts an ImageUrlView holding the ad's image URL into the layout's frame container and
 * gives the ad container view image type 2. A media view already set on the ad is returned
 * unchanged by createImageView.
 */
package app.nativead.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.app.widget.ImageUrlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.bridge.AdManager2;
import ad.view.NativeAd;

@RunWith(RobolectricTestRunner.class)
public class AdViewFactoryTest {
    @Test
    public void feedAdWithoutMediaShowsItsImageInTheAdLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager2.getInstance().applicationOnCreate(activity.getApplication());
        NativeAd ad = new NativeAd(activity, AdManager2.getInstance().getAdByKey(
                "{\"id\":1071,\"key\":\"f\",\"source\":\"self\",\"type\":\"msg\",\"adId\":\"a71\"}"));
        ad.addImage("https://example.com/a.png");

        AdViewFactory.showAdView(ad, 2);

        View root = ad.getMediaView();
        FrameLayout frame = root.findViewById(app.res.nativead.R.id.frameContainerView);
        // The image is expected as the frame's first child.
        ImageUrlView image = (ImageUrlView) frame.getChildAt(0);
        assertEquals("https://example.com/a.png", image.imageUrl);
        // 2 is the image type handed to showAdView above.
        assertEquals(2, ((ImageUrlView) root.findViewById(app.res.nativead.R.id.adContainerView)).imageType);
        // a media view the network gave is kept as it is
        View media = new View(activity);
        ad.setMediaView(media);
        assertSame(media, AdViewFactory.createImageView(ad));
    }
}
