/*
 * Checks that DiagnosticsMonitor.install sets a default uncaught-exception handler belonging to
 * CrashHandler, and that a later CrashHandler.INSTANCE.install keeps that same handler.
 */
package app.crashreport;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import app.base.foundation.kit.diag.monitor.DiagnosticsMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    public void startUpInstallsTheCrashLogHandlerOnce() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            DiagnosticsMonitor.install(RuntimeEnvironment.getApplication());
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            // Matching on the name prefix also accepts nested or anonymous classes declared inside
            // CrashHandler.
            assertTrue(installed.getClass().getName().startsWith(CrashHandler.class.getName()));
            CrashHandler.INSTANCE.install();
            assertSame(installed, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            // Restores the previous process-wide handler so that it does not carry over into other
            // tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
