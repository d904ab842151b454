/*
 * Robolectric test of TemplateAdHost with a "gdt" native request. It builds the ad view, shows it
 * through a host that adds it to the activity's content, and checks the view's title. Closing must
 * remove the view and set the request to STATUS_CLOSED.
 */
package app.ad.host.core.impl.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ad.bridge.ActivityHost;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;

@RunWith(RobolectricTestRunner.class)
public class TemplateAdHostTest {
    @Test
    public void templateAdShowsItsTitleInTheHostAndClosesOutOfIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdManager2.getInstance().applicationOnCreate(activity.getApplication());
        AdRequest request = AdManager2.getInstance().getAdByKey(
                "{\"id\":9161,\"key\":\"k\",\"source\":\"gdt\",\"type\":\"native\",\"placement\":\"89161\"}");
        NativeAd ad = new NativeAd(activity, request);
        ad.setTitle("Title");
        ad.setIconBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        TemplateAdHost host = new TemplateAdHost();

        // createAdView runs before showAd, and the test keeps the returned view to compare later.
        View view = host.createAdView(activity, ad);
        host.showAd(new ActivityHost() {
            public Activity getActivity() { return activity; }
            // This host puts the ad view into the activity's content.
            public void onViewEvent(View adView, String data) { content.addView(adView); }
        });
        assertSame(view, content.getChildAt(0));
        // The title appears in the view with id aly.
        assertEquals("Title", ((TextView) view.findViewById(com.shjdha.android.R.id.aly)).getText().toString());

        // Closing takes the view back out of the content and closes the request.
        host.closeAd();
        assertEquals(0, content.getChildCount());
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
    }
}
