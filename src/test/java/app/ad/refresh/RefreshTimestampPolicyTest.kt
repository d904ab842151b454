/*
 * Robolectric test of RefreshTimestampPolicy's delay choice, which depends on the client config's
 * live response. A KIND_NONE state gives one hour (3,600,000 ms). A state from createWithKind or
 * no value at all gives five minutes (300,000 ms). The earlier value is put back afterwards.
 */
package app.ad.refresh

import app.analytics.ClientConfig
import app.core2.ItemState
import app.media.request.model.TagSet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefreshTimestampPolicyTest {
    @Test
    fun withAnAdConfigTheNextRefreshIsInAnHourElseInFiveMinutes() {
        val live = ClientConfig.getInstance().responseLiveData
        val before = live.value
        try {
            // A KIND_NONE state yields 3,600,000 ms, one hour.
            live.value = ItemState<TagSet>(ItemState.KIND_NONE)
            assertEquals(3_600_000L, RefreshTimestampPolicy().getDelayFor(0))
            // A state from createWithKind yields 300,000 ms, five minutes.
            live.value = ItemState.createWithKind()
            assertEquals(300_000L, RefreshTimestampPolicy().getDelayFor(0))
            // A missing value falls back to five minutes too.
            live.value = null
            assertEquals(300_000L, RefreshTimestampPolicy().getDelayFor(0))
        } finally {
            live.value = before
        }
    }
}
