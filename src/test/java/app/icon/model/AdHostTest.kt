/*
 * Checks that the icon loader streams an entry out of a zip archive and fails when the entry does
 * not exist.
 */
package app.icon.model

import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class AdHostTest {
    /**
     * Runs the fetcher and reads the result straight after loadData returns, so the callback must
     * come before that. The result is the decoded text, or the exception on failure.
     */
    private fun load(model: EventType): Any? {
        var result: Any? = null
        AdHost().buildLoadData(model, 0, 0, Options())!!.fetcher.loadData(Priority.NORMAL,
            object : DataFetcher.DataCallback<InputStream> {
                override fun onDataReady(data: InputStream?) { result = data!!.readBytes().decodeToString() }
                override fun onLoadFailed(e: Exception) { result = e }
            })
        return result
    }

    @Test
    fun iconIsStreamedOutOfItsArchiveAndAMissingEntryFails() {
        val zip = File.createTempFile("icons", ".zip")
        // A one-entry archive whose entry holds the three bytes PNG.
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("res/icon.png")); it.write("PNG".toByteArray()) }

        assertEquals("PNG", load(EventType.create(zip.path, "res/icon.png")))
        assertTrue(load(EventType.create(zip.path, "res/none.png")) is Exception)
    }
}
