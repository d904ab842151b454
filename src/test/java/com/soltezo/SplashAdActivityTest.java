/*
 * Registers a splash AdRequest parsed from JSON with id 11 and a NativeAd in the AdManager2
 * singleton, then opens SplashAdActivity with 11 as an int extra. The close view starts hidden and
 * becomes visible after 15 seconds of looper time. Clicking it finishes the activity and marks the
 * request closed.
 */
package com.soltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;
import com.shjdha.android.R;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {
    @Test
    public void closeShowsAfterFifteenSecondsAndClosesTheAd() {
        // The id 11 in this JSON is the same number put in the intent extra below, which ties the
        // activity to this request.
        AdRequest request = AdManager2.getInstance().getAdByKey("{\"id\":11,\"key\":\"k11\",\"source\":\"none\",\"type\":\"splash\"}");
        AdManager2.getInstance().putAdInfo(request, new NativeAd(RuntimeEnvironment.getApplication(), request));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class)
                .putExtra("StringDecoder.decrypt2#236", 11);
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        View close = activity.findViewById(R.id.gvd);
        assertEquals(View.GONE, close.getVisibility());
        // idleFor runs every task due within 15 s, so the close view's delayed reveal happens here
        // and not before the first check.
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
    }
}
