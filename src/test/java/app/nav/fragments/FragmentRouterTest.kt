/*
 * Checks FragmentRouter where it reports itself disabled: it creates no fragment and answers
 * loadItems with an active state that has no payload.
 */
package app.nav.fragments

import app.core2.ItemState
import app.core2.ValueConsumer
import app.hotnews.model.HotItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentRouterTest {
    @Test
    fun withoutTheContentSdkTheRouterOffersNoPagesAndLoadsReportNoContent() {
        val router = FragmentRouter.getInstance()
        assertFalse(router.isEnabled())
        assertNull(router.createFragment("u", "t"))
        var state: ItemState<List<HotItem>>? = null
        router.loadItems(object : ValueConsumer<ItemState<List<HotItem>>> {
            override fun accept(value: ItemState<List<HotItem>>) { state = value }
        })
        // The state is read right after loadItems returns, so the consumer must have been called
        // synchronously; otherwise state would still be null here.
        assertEquals(ItemState.KIND_ACTIVE, state!!.kind)
        assertNull(state!!.payload)
    }
}
