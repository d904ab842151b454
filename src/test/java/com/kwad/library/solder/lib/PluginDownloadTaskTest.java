package com.kwad.library.solder.lib;

import static org.junit.Assert.assertFalse;

import com.kwad.library.solder.lib.api.e;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginDownloadTaskTest {
    @Test
    public void localSourceThatFailsToCopyIsNotReportedAsDone() {
        // a task with a local source; the stand-in repository gives no target file, so the copy step throws
        e task = new e() {
            @Override public e zm() { return this; }
            @Override public e zc() { return this; }
            @Override public e zd() { return this; }
            @Override public boolean zv() { return true; }
        };
        assertFalse(new f(RuntimeEnvironment.getApplication()).k(task));
    }
}
