/*
 * Setting up a plain Activity is expected to start the GDT adapter. After that, AdsFacade.showAd
 * with JSON naming that adapter and app id g01 returns 1.
 */
package com.torvitec;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.adsdk.bridge.AdsFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest {
    @Test
    public void theFirstActivityStartsTheGdtAdapterSoTheEngineCanSetItUp() {
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, AdsFacade.showAd("{\"name\":\"" + new GdtAdapter().getName() + "\",\"appId\":\"g01\"}"));
    }
}
