package app.crash;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashClientTest {
    @Test
    public void withoutTheCrashSdkStateItAnswersNothingAndPassesLogsOn() {
        CrashClient client = new CrashClient();
        assertNull(client.onGetCallbackInfo("any", true));
        File log = new File("crash.log");
        client.onLogGenerated(log, "java");
        assertSame(log, client.onBeforeUploadLog(log));
    }
}
