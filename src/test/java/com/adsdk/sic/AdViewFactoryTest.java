/*
 * Checks that an AdManager holding a pending NativeAd for request 1071, whose type is other,
 * returns false from loadAd and drops the pending ad.
 */
package com.adsdk.sic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.view.NativeAd;

@RunWith(RobolectricTestRunner.class)
public class AdViewFactoryTest {
    @Test
    public void adOfATypeWithNoViewIsNotShownAndIsReleased() {
        // applicationOnCreate gives AdManager2 the application before getAdByKey builds the
        // request from its JSON.
        AdManager2.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdRequest request = AdManager2.getInstance().getAdByKey("{\"id\":1071,\"key\":\"k\",\"source\":\"self\",\"type\":\"other\",\"adId\":\"a71\"}");
        AdManager factory = new AdManager();
        factory.addPendingAd(1071, new NativeAd(RuntimeEnvironment.getApplication(), request));
        assertFalse(factory.loadAd(request, null));
        assertNull(factory.getPendingAd(1071));
    }
}
