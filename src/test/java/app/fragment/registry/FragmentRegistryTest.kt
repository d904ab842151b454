/*
 * Checks lookups in the fragment registry and the router's service loader. An entry is found by
 * its id, and named services come back in a fixed order. Ids with no route target give no
 * fragment.
 */
package app.fragment.registry

import app.cache.clean.ui.FeatureServiceImpl
import app.core5.AppHolder
import app.fentavia.services.PrimaryService
import app.fentavia.services.SecondaryService
import app.lib.common.service.NamedService
import app.router.core.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FragmentRegistryTest {
    @Test
    fun routerServicesAreFoundByTheirFunction() {
        val id = FeatureServiceImpl().id
        assertTrue(FragmentRegistry.getEntry(id) is FeatureServiceImpl)
        // The list comparison fixes the order: PrimaryService must come before SecondaryService.
        assertEquals(listOf(PrimaryService::class.java, SecondaryService::class.java),
            AppContext.loadServices(NamedService::class.java).all().map { it.javaClass })
    }

    @Test
    fun pageWithoutARouteTargetGivesNoFragment() {
        // AppHolder gets the application before getFragment is called.
        AppHolder.init(RuntimeEnvironment.getApplication())
        assertNull(FragmentRegistry.getFragment(FeatureServiceImpl().id))
        assertNull(FragmentRegistry.getFragment("unknown"))
    }
}
