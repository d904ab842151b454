/*
 * Checks that a fresh CrashClient, whose crash SDK state was never set up, answers
 * onGetCallbackInfo with null for any category.
 */
package app.crash;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashClientTest {
    @Test
    public void withoutTheCrashSdkStateItAnswersNothing() {
        CrashClient client = new CrashClient();
        assertNull(client.onGetCallbackInfo("any", true));
    }
}
