/*
 * Robolectric tests of the self-rendered native ad views. Each test starts AdManager2 on a set-up
 * activity and creates "self" requests from JSON. It wraps them in NativeAd objects with a media
 * view and, for the banner, a title, button text and bitmap. Then it builds a banner, paired
 * frame, ratio video or template view and checks what the host was handed, how children are
 * removed, what status the requests end in, and the layout widths.
 */
package ad.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewsTest {
    @Test
    public void bannerViewDrawsTheAdIntoTheHostAndClosesItsRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager2.getInstance().applicationOnCreate(activity.getApplication());
        // A banner request with its own adId and no placement.
        AdRequest request = AdManager2.getInstance().getAdByKey("{\"id\":1051,\"key\":\"k\",\"source\":\"self\",\"type\":\"banner\",\"adId\":\"a51\"}");
        NativeAd ad = new NativeAd(activity, request);
        ad.setTitle("Title");
        ad.setButtonText("Open");
        ad.setMediaView(new View(activity));
        ad.setBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        List<View> shown = new ArrayList<>();
        NativeBannerAdView view = new NativeBannerAdView(activity, ad);
        // The host records every view handed to onViewEvent, so the test can check what was shown
        // and how often.
        view.showAd(new ActivityHost() {
            public Activity getActivity() { return activity; }
            public void onViewEvent(View adView, String data) { shown.add(adView); }
        });
        // The banner view itself is handed to the host, exactly once.
        assertEquals(List.of(view), shown);
        // Closing the view moves the request to STATUS_CLOSED.
        view.closeAd();
        assertSame(AdRequest.STATUS_CLOSED, request.getStatus());
    }

    @Test
    public void mergedPairIsShownTogetherAndClosingOneClosesBoth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager2.getInstance().applicationOnCreate(activity.getApplication());
        // Two message requests, 1061 and 1062, with different keys; the pair view below is built
        // from this same string.
        String ids = "[{\"id\":1061,\"key\":\"a\",\"source\":\"self\",\"type\":\"msg\",\"adId\":\"a61\"},"
                + "{\"id\":1062,\"key\":\"b\",\"source\":\"self\",\"type\":\"msg\",\"adId\":\"a62\"}]";
        // Each request found by id is wrapped in a NativeAd that has a media view, before the pair
        // view reads them.
        for (AdRequest request : AdManager2.getInstance().findAdsByIds(ids)) {
            new NativeAd(activity, request).setMediaView(new View(activity));
        }
        List<View> shown = new ArrayList<>();
        DualAdFrameView pair = new DualAdFrameView(activity, ids);
        pair.showAd(new ActivityHost() {
            public Activity getActivity() { return activity; }
            public void onViewEvent(View adView, String data) { shown.add(adView); }
        });
        assertEquals(2, pair.getChildCount());
        ((ClosableAdView) pair.getChildAt(0)).closeAd();
        assertEquals(0, pair.getChildCount());
        assertSame(AdRequest.STATUS_CLOSED, AdManager2.getInstance().findRequest(1062).getStatus());
        // The host receives the pair frame once, not each child.
        assertEquals(List.of(pair), shown);
    }

    @Test
    public void ratioVideoAdLeavesAMatchParentContainerAsItFoundIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager2.getInstance().applicationOnCreate(activity.getApplication());
        AdRequest request = AdManager2.getInstance().getAdByKey("{\"id\":1071,\"key\":\"k\",\"source\":\"self\",\"type\":\"msg\",\"adId\":\"a71\"}");
        // The ratio video ad is created and closed at once, and the AdManager2 container must keep
        // its MATCH_PARENT width.
        new RatioVideoAd(activity, new NativeAd(activity, request)).closeAd();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, AdManager2.getInstance().getContainer(null).getLayoutParams().width);
    }

    @Test
    public void mediaOnlyTemplateGivesTheMediaViewTheWholeAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager2.getInstance().applicationOnCreate(activity.getApplication());
        // The extras select layoutType "9" for the template.
        AdRequest request = AdManager2.getInstance().getAdByKey("{\"id\":1072,\"key\":\"k\",\"source\":\"self\",\"type\":\"msg\",\"adId\":\"a72\",\"extras\":{\"layoutType\":\"9\"}}");
        NativeAd ad = new NativeAd(activity, request);
        View media = new View(activity);
        ad.setMediaView(media);
        new TemplateAdView(activity, ad);
        // The media view's new parent spans the full width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ((View) media.getParent()).getLayoutParams().width);
    }
}
