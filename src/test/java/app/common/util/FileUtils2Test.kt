/*
 * Checks FileUtils2 against the app's cache directory. writeFile answers true on success and false
 * when it cannot write, and readFile returns the text written, or null for a file that does not
 * exist.
 */
package app.common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtils2Test {
    @Test
    fun writtenTextReadsBackAndAMissingFileReadsAsNull() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        // The file sits inside a pages subfolder, so writing it needs that folder to be made
        // first.
        val path = File(RuntimeEnvironment.getApplication().cacheDir, "pages/c1.json").path
        assertEquals(true, FileUtils2.writeFile(path, "{\"a\":1}"))
        assertEquals("{\"a\":1}", FileUtils2.readFile(path))
        assertNull(FileUtils2.readFile("$path.none"))
    }

    @Test
    fun aFileWhoseFolderCannotBeMadeIsNotWrittenAndReturnsFalse() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        // A plain file takes the place where a folder is needed, so the pages subfolder below it
        // cannot be created.
        val plain = File(RuntimeEnvironment.getApplication().cacheDir, "plain").apply { writeText("x") }
        assertEquals(false, FileUtils2.writeFile(File(plain, "pages/c1.json").path, "{}"))
    }
}
