/*
 * Checks that AdHub.loadAd for splash, with no native engine present, reports onError and then
 * onClose to its listener, and no onLoaded.
 */
package com.adsdk.bridge;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.bridge.AdHub;
import ad.bridge.AdRequest;
import ad.bridge.Payload;

@RunWith(RobolectricTestRunner.class)
public class NativeAdBridgeTest {
    @Test
    public void loadWithoutTheNativeEngineEndsInErrorThenClose() {
        List<String> events = new ArrayList<>();
        AdHub.obtain().loadAd("splash", new AdHub.LoadListener() {
            public void onLoaded() { events.add("loaded"); }
            public void onShowFailed(AdRequest param, Payload payload) { }
            public void onError(Payload payload) { events.add("error"); }
            public void onClose() { events.add("close"); }
            public void onShown(AdRequest param) { }
        });
        // No looper is idled, so both callbacks must arrive synchronously within loadAd, error
        // before close.
        assertEquals(List.of("error", "close"), events);
    }
}
