/*
 * Robolectric test that AdRefreshPolicy is active once the interceptor holder is observing.
 */
package app.ad.refresh

import app.binding.common.bootstrap.monitor.InterceptorFacadeHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRefreshPolicyTest {
    @Test
    fun runsOnceStartUpPlugsTheInterceptorInAndWhileTheAppIsNotRestricted() {
        // Starts observing first, which the policy check below depends on.
        InterceptorFacadeHolder.observe()
        assertTrue(AdRefreshPolicy().isActive())
    }
}
