/*
 * Initializing crash storage with an explicit directory path makes getBaseDir return that same
 * directory, here a folder under the test application's cache directory.
 */
package com.kwad.sdk.crash.storage;

import static org.junit.Assert.assertEquals;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashStorageTest {
    @Test
    public void initWithCustomDirUsesIt() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crash");
        CrashStorage.init(RuntimeEnvironment.getApplication(), dir.getAbsolutePath());
        assertEquals(dir, CrashStorage.getBaseDir());
    }
}
