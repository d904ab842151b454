/*
 * Runs a splash request through SplashAdManager: preload, show through an ActivityHost that adds
 * the ad view to the content frame, a forced layout pass, then a click that dismisses it. A second
 * case shows a request that was never preloaded. Both use the AdManager2 singleton, so each starts
 * with applicationOnCreate and builds its request from a JSON key.
 */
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
import org.robolectric.shadows.ShadowLooper;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.EventType;
import ad.bridge.Payload;

@RunWith(RobolectricTestRunner.class)
public class SplashAdManagerTest {
    /**
     * Only clicks are recorded; the other callbacks ignore their arguments.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void gdtSplashLoadsThenShowsInTheHostAndAClickDismissesIt() {
        AdManager2.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdManager.getInstance().setSingleADParamCallback(new AdManager.AdParamCallback() {
            public void onAdStatusChanged(AdRequest r, int status) { }
            public void onNativeAdLoaded(AdRequest r) { }
            public void onAdOpenResult(AdRequest r, EventType event, Payload payload) { }
            public void onAdClicked(AdRequest r) { events.add("click"); }
        });
        AdRequest request = AdManager2.getInstance().getAdByKey(
                "{\"id\":9141,\"key\":\"k\",\"source\":\"gdt\",\"type\":\"splash\",\"placement\":\"801\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        // preload loads at once, so LOADED holds without idling the looper.
        SplashAdManager.getInstance().preload(request);
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        SplashAdManager.getInstance().showWithHost(request, new ActivityHost() {
            public Activity getActivity() { return activity; }
            public void onViewEvent(View adView, String data) { content.addView(adView); }
        });
        // Measuring and laying out at 1080 by 1920 and dispatching a global layout gives the shown
        // splash a size; the OPENED check comes only after this pass.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(AdRequest.STATUS_OPENED, request.getStatus());
        ViewGroup container = content.findViewById(com.shjdha.android.R.id.e4w);
        // The click lands on the first child of the container found by this id.
        container.getChildAt(0).performClick();
        // Idling lets main-thread work queued by the click run before the closed status and the
        // empty content frame are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
        assertEquals(List.of("click"), events);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void showingASplashThatWasNeverLoadedFailsTheRequest() {
        AdManager2.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdRequest request = AdManager2.getInstance().getAdByKey(
                "{\"id\":9142,\"key\":\"k\",\"source\":\"gdt\",\"type\":\"splash\",\"placement\":\"802\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // No preload happened, so the request ends DISCARDED; the host's view callback does
        // nothing.
        SplashAdManager.getInstance().showWithHost(request, new ActivityHost() {
            public Activity getActivity() { return activity; }
            public void onViewEvent(View adView, String data) { }
        });

        assertEquals(AdRequest.STATUS_DISCARDED, request.getStatus());
    }
}
