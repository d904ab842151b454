/*
 * Building a HybridAD with no ad plugin available is expected to report one error, code 2001, to
 * the listener from within the constructor. It must also leave readyLatch at zero, so nothing
 * waiting on it blocks.
 */
package com.qq.e.ads.hybrid;

import static org.junit.Assert.assertEquals;

import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HybridADTest {

    @Test
    public void withoutTheAdPluginTheListenerGetsTheConvertedError() {
        List<AdError> errors = new ArrayList<>();
        HybridAD ad = new HybridAD(RuntimeEnvironment.getApplication(), new HybridADSetting(), errors::add);
        assertEquals(1, errors.size());
        assertEquals(2001, errors.get(0).getErrorCode());
        assertEquals(0, ad.readyLatch.getCount());
    }
}
