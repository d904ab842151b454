/*
 * Checks that RefreshScheduler.shouldRefresh lets one call through per interval, and that
 * pickTwoDistinct over 0 and 1 never returns a matching pair.
 */
package app.widget.refresh

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RefreshSchedulerTest {
    @Test
    fun refreshIsDebouncedAndThePickedPairIsDistinct() {
        RefreshScheduler.lastRunTime = -1
        assertTrue(RefreshScheduler.shouldRefresh(10))
        assertFalse(RefreshScheduler.shouldRefresh(10))
        // Moving lastRunTime back by 11, more than the interval of 10, opens the gate again.
        RefreshScheduler.lastRunTime -= 11
        assertTrue(RefreshScheduler.shouldRefresh(10))
        repeat(20) { RefreshScheduler().pickTwoDistinct(0, 1).let { assertNotEquals(it.first, it.second) } }
    }
}
