/*
 * Checks AdHost's private readEntries with a parser moved onto the root start tag. For
 * <a>1<b>2</b></a> it yields only Entry("a", "1"): the entry keeps its own key and text, and the
 * nested tag does not become an entry.
 */
package app.sysprop

import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

@RunWith(RobolectricTestRunner::class)
class AdHostTest {
    @Test
    fun aTagNestedInAnEntryKeepsTheEntryKey() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(StringReader("<root><a>1<b>2</b></a></root>"))
        parser.next()
        val read = AdHost::class.java.getDeclaredMethod("readEntries", XmlPullParser::class.java).apply { isAccessible = true }
        assertEquals(listOf(AdHost.Entry("a", "1")), read.invoke(AdHost.getLazyInstance("x", "root"), parser))
    }
}
