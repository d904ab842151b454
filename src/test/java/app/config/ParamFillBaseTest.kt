/*
 * Checks that after refresh ParamFillBase lists every key of the label map in map order and caches
 * one value per key, and that the value for the active key a differs from the value for the
 * inactive key b.
 */
package app.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ParamFillBaseTest {
    @Test
    fun eachKeyIsFilledByWhetherItIsActive() {
        val checker = object : ParamFillBase() {
            override fun getLabelMap() = mapOf("a" to "A", "b" to "B")
            override fun getActiveKeys() = listOf("a")
        }
        checker.refresh()
        assertEquals(listOf("a", "b"), checker.getKeys())
        assertNotEquals(checker.getCachedValue("a"), checker.getCachedValue("b"))
        assertEquals(com.shield.strings.StringDecoder.decode(byteArrayOf(48), 232), checker.getCachedValue("a"))
    }
}
