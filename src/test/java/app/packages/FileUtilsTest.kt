/*
 * Checks that FileUtils.md5 releases the file it reads. After fifty hashes of a small temp file,
 * the process's open descriptor count may rise by fewer than ten, well under one per call.
 */
package app.packages

import com.sun.management.UnixOperatingSystemMXBean
import java.io.File
import java.lang.management.ManagementFactory
import org.junit.Assert.assertTrue
import org.junit.Test

class FileUtilsTest {
    @Test
    fun hashingAFileLeavesNoFileOpen() {
        val file = File.createTempFile("hash", ".bin").apply { writeText("abc"); deleteOnExit() }
        val os = ManagementFactory.getOperatingSystemMXBean() as UnixOperatingSystemMXBean
        val before = os.openFileDescriptorCount
        repeat(50) { FileUtils.md5(file.path) }
        assertTrue(os.openFileDescriptorCount - before < 10)
    }
}
