/*
 * Checks that ReflectUtil.invokeMethodOn yields null, rather than throwing, when the named private
 * static method of Holder throws and the second argument is null.
 */
package app.util;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectUtilTest {
    static class Holder {
        private static Object fail() {
            throw new IllegalStateException();
        }
    }

    @Test
    public void aFailingStaticCallWithANullTargetGivesNull() {
        assertNull(ReflectUtil.invokeMethodOn(new Holder(), null, "fail"));
    }
}
