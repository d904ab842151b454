package app.ads.interstitial2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ad.bridge.ActivityHost;
import ad.bridge.AdManager;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.EventType;
import ad.bridge.Payload;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void gdtBannerShowsInTheHostReportsAClickAndCloses() {
        AdManager2.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdManager.getInstance().setSingleADParamCallback(new AdManager.AdParamCallback() {
            public void onAdStatusChanged(AdRequest r, int status) { }
            public void onNativeAdLoaded(AdRequest r) { }
            public void onAdOpenResult(AdRequest r, EventType event, Payload payload) { }
            public void onAdClicked(AdRequest r) { events.add("click"); }
        });
        AdRequest request = AdManager2.getInstance().getAdByKey(
                "{\"id\":9151,\"key\":\"k\",\"source\":\"gdt\",\"type\":\"banner\",\"placement\":\"811\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BannerAdManager banners = new BannerAdManager();

        banners.refresh(request);
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        banners.showIn(request, new ActivityHost() {
            public Activity getActivity() { return activity; }
            public void onViewEvent(View adView, String data) { content.addView(adView); }
        });
        assertEquals(AdRequest.STATUS_OPENED, request.getStatus());
        ViewGroup layout = content.findViewById(com.shjdha.android.R.id.e6s);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(List.of("click"), events);

        banners.destroy2(request);
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
        assertEquals(0, content.getChildCount());
    }
}
