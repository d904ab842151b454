/*
 * Checks that DeviceIdentifier.updateId stores a name-based UUID of the given id in the
 * PrefsHelper store rather than the raw id. It also checks that an empty id is reported as
 * unusable.
 */
package device.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.robolectric.RuntimeEnvironment;

import com.strings.decoder.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {

    @Test
    public void givenIdIsStoredAsItsNameUuid() {
        // MMKV.initialize has to run before MMKV is used, so it precedes updateId and the store
        // read.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        DeviceIdentifier.getInstance().updateId("abc-123");
        // nameUUIDFromBytes builds a version 3 UUID from the MD5 of the bytes, so the same id
        // always maps to the same stored string.
        assertEquals(UUID.nameUUIDFromBytes("abc-123".getBytes()).toString(),
                PrefsHelper.getStore().getString(StringDecoder.decode(new byte[0], 200), ""));
    }

    @Test
    public void emptyIdIsNotUsable() {
        assertFalse(DeviceIdentifier.getInstance().isUsableId(""));
    }
}
