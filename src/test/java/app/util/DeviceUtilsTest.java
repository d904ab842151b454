/*
 * Checks that DeviceUtils.substringBefore returns its input unchanged when that input, here abc,
 * holds no delimiter.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    @Test
    public void substringBeforeKeepsInputWithoutDelimiter() {
        assertEquals("abc", DeviceUtils.substringBefore("abc"));
    }
}
