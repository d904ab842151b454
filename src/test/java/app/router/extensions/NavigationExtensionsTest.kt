/*
 * Checks that navigateWithFragment hands the built fragment over through ObjectStore under a fixed
 * key. getStored leaves the fragment in place, popStored returns and removes it, and a second pop
 * gives null.
 */
package app.router.extensions

import androidx.fragment.app.Fragment
import app.coroutine.queue.ObjectStore
import app.text.StringCipher
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationExtensionsTest {
    @Test
    fun fragmentHandedOverThroughTheStoreStaysUntilPopped() {
        val fragment = Fragment()
        // The lambda builds the fragment; the store must hold that same instance.
        RuntimeEnvironment.getApplication().asRouterContext().navigateWithFragment("/page") { fragment }
        val key = StringCipher.decode(byteArrayOf(), 198)
        val store = ObjectStore.getLazyInstance()
        assertSame(fragment, store.getStored<Fragment>(key))
        assertSame(fragment, store.popStored<Fragment>(key))
        assertNull(store.popStored<Fragment>(key))
    }
}
