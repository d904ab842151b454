/*
 * Checks that a TimeStamp saved under a key loads back equal, and that stored text it cannot
 * parse, or a key never written, loads as null.
 */
package app.clock

import app.common.util.AppHolder
import app.prefs.api.SharedPrefsFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeRecordStoreTest {
    @Test
    fun aSavedRecordReadsBackAndAMalformedOneIsDropped() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        TimeRecordStore.saveRecord("t", TimeStamp(5L, 6L, 7L))
        assertEquals(TimeStamp(5L, 6L, 7L), TimeRecordStore.loadRecord("t"))
        // Puts raw text with a non-numeric middle part straight on the same key, bypassing
        // saveRecord.
        SharedPrefsFacade.putString("t", "5|x|7")
        assertNull(TimeRecordStore.loadRecord("t"))
        assertNull(TimeRecordStore.loadRecord("none"))
    }
}
