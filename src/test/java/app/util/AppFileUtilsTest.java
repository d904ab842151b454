/*
 * Builds a temporary directory holding a subdirectory with one file, then checks that
 * AppFileUtils.deleteRecursively reports success and removes the top directory itself.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFileUtilsTest {
    @Test
    public void deleteRecursivelyRemovesTheDirectoryToo() throws Exception {
        File dir = Files.createTempDirectory("del").toFile();
        // The nested, non-empty subdirectory means the tree has to be emptied before the top
        // directory can go.
        new File(dir, "sub").mkdir();
        new File(dir, "sub/a.txt").createNewFile();
        assertTrue(AppFileUtils.deleteRecursively(dir.getPath()));
        assertFalse(dir.exists());
    }
}
