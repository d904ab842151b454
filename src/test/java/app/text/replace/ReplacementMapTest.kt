/*
 * Checks that ReplacementMap keeps a lock for the whole of replaceIn's callback. An addEntry
 * started from another thread inside the callback is still blocked 300 ms later, and it completes
 * once the callback has returned.
 */
package app.text.replace

import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReplacementMapTest {
    @Test
    fun addEntryWaitsWhileAnotherThreadLooksUp() {
        val map = ReplacementMap.instance.addEntry("lock-test", "/a")
        var adder: Thread? = null
        map.replaceIn("app://lock-test", null) {
            adder = thread { map.addEntry("other-key", "/b") }
            adder!!.join(300)
            assertTrue(adder!!.isAlive)
        }
        adder!!.join()
    }
}
