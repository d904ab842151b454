/*
 * Derives a device UUID and a companion raw id, and keeps both in fields of one shared instance
 * and in an MMKV-backed store. Callers read through getUuid, which reloads the stored UUID and,
 * after a waiting period, calls storeId. storeId either hashes an id passed in by the caller or
 * runs the fallback chain in generateDeviceId. getHashedId returns the raw id Base64-encoded, and
 * isUsableId decides whether each candidate is accepted.
 */
package device.identity;

import android.os.Build;
import android.text.TextUtils;

import com.device.DeviceInfo;
import com.strings.decoder.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.UUID;
import java.util.regex.Pattern;

import app.codec.StringDecoder2;
import app.messaging.AdHost;
import app.util.Base64Codec;
import app.util.Logger2;
import app.util.PrefsHelper;

public class DeviceIdentifier {

    /**
     * The shared instance, created on the first getInstance call.
     */
    private static DeviceIdentifier instance;
    /**
     * Zero until getUuid first sees an empty stored UUID; it then marks the start of the 1500 ms
     * wait.
     */
    private long firstAttemptTime;
    /**
     * Counts deferred attempts; once it is above zero, storeId goes ahead even when the id
     * argument is empty.
     */
    private int retryCount;
    /**
     * Label for the source that produced the UUID, built from that source plus a decoded suffix,
     * persisted alongside the UUID and encoded by getHashedId.
     */
    private String rawId;
    /**
     * A name-based UUID of the winning source string, or a decoded fallback constant when no
     * source works.
     */
    private String uuid;

    public static DeviceIdentifier getInstance() {
        if (instance == null) {
            instance = new DeviceIdentifier();
        }
        return instance;
    }

    // Tries each identifier source in turn until one yields a usable id, then persists it.
    private void generateDeviceId() {
        // Below API 26 the legacy identifier plus hardware name is tried first; from API 26 on
        // this step is skipped and the serial step below can run instead.
        if (Build.VERSION.SDK_INT < 26) {
            String identifier2 = DeviceInfo.getLegacyDeviceIdentifier() + DeviceInfo.getHardwareName();
            if (!TextUtils.isEmpty(identifier2)) {
                this.rawId = DeviceInfo.getHardwareName() + StringDecoder2.decrypt2(new byte[0], 215);
                // nameUUIDFromBytes is deterministic, so an unchanged source string always yields
                // the same UUID on later runs.
                this.uuid = UUID.nameUUIDFromBytes(identifier2.getBytes()).toString();
            }
            Logger2.debugMessage(StringDecoder2.decrypt2(new byte[0], 206), StringDecoder2.decrypt2(new byte[0], 192) + identifier2);
        }
        // Each later step runs only while uuid is still unusable, so the first source that passes
        // isUsableId is the one kept.
        if (!isUsableId(this.uuid)) {
            String deviceId = DeviceInfo.getDeviceIdentifier2();
            if (!TextUtils.isEmpty(deviceId)) {
                this.rawId = deviceId + StringDecoder.decode(new byte[0], 172);
                this.uuid = UUID.nameUUIDFromBytes(deviceId.getBytes()).toString();
            }
            Logger2.debugMessage(StringDecoder.decode(new byte[0], 131), StringDecoder.decode(new byte[0], 105) + deviceId);
        }
        if (!isUsableId(this.uuid)) {
            String createdUuid = DeviceInfo.getOrCreateUuid2();
            if (!TextUtils.isEmpty(createdUuid)) {
                this.rawId = createdUuid + StringDecoder2.decrypt2(new byte[0], 1);
                this.uuid = UUID.nameUUIDFromBytes(createdUuid.getBytes()).toString();
            }
            Logger2.debugMessage(StringDecoder2.decrypt2(new byte[0], 75), StringDecoder2.decrypt2(new byte[0], 217) + createdUuid);
        }
        if (!isUsableId(this.uuid)) {
            String brand = DeviceInfo.getBrand();
            // Only devices whose lowercased brand equals one of two decoded values try the
            // system-property source.
            if (!TextUtils.isEmpty(brand) && (brand.toLowerCase().equals(StringDecoder.decode(new byte[0], 136)) || brand.toLowerCase().equals(StringDecoder.decode(new byte[0], 182)))) {
                String propertyId = DeviceInfo.getSystemProperty("") + DeviceInfo.getHardwareName();
                if (!TextUtils.isEmpty(propertyId)) {
                    this.rawId = DeviceInfo.getHardwareName() + StringDecoder.decode(new byte[0], 180);
                    this.uuid = UUID.nameUUIDFromBytes(propertyId.getBytes()).toString();
                }
                Logger2.debugMessage(StringDecoder.decode(new byte[0], 233), StringDecoder.decode(new byte[0], 192) + propertyId);
            }
        }
        if (!isUsableId(this.uuid) && Build.VERSION.SDK_INT >= 26) {
            String serial = DeviceInfo.getSerialNumber();
            // A serial equal to a decoded placeholder value is rejected, so the chain moves on.
            if (!TextUtils.isEmpty(serial) && !serial.equals(StringDecoder.decode(new byte[0], 88))) {
                String hardwareId = DeviceInfo.getSerialNumber() + DeviceInfo.getBuildId();
                if (!TextUtils.isEmpty(hardwareId)) {
                    this.rawId = DeviceInfo.getBuildId() + StringDecoder.decode(new byte[0], 247);
                    this.uuid = UUID.nameUUIDFromBytes(hardwareId.getBytes()).toString();
                }
                Logger2.debugMessage(StringDecoder.decode(new byte[0], 122), StringDecoder2.decrypt2(new byte[0], 33) + hardwareId);
            }
        }
        if (!isUsableId(this.uuid)) {
            String bootId = DeviceInfo.getBootTimeOffset() + DeviceInfo.getHardwareName();
            if (!TextUtils.isEmpty(bootId)) {
                this.rawId = DeviceInfo.getHardwareName() + StringDecoder.decode(new byte[0], 196);
                this.uuid = UUID.nameUUIDFromBytes(bootId.getBytes()).toString();
            }
            Logger2.debugMessage(StringDecoder2.decrypt2(new byte[0], 45), StringDecoder2.decrypt2(new byte[0], 47) + bootId);
        }
        // When every source fails, uuid becomes a decoded constant while rawId keeps whatever
        // value it already had.
        if (!isUsableId(this.uuid)) {
            Logger2.debugMessage(StringDecoder2.decrypt2(new byte[0], 97), StringDecoder2.decrypt2(new byte[0], 78));
            this.uuid = StringDecoder2.decrypt2(new byte[0], 135);
        }
        // Both values are persisted only when uuid differs from a decoded sentinel; otherwise they
        // live in the fields only.
        if (!this.uuid.equals(StringDecoder.decode(new byte[0], 30))) {
            MMKV store = PrefsHelper.getStore();
            store.putString(StringDecoder.decode(new byte[0], 240), this.uuid);
            MMKV store1 = PrefsHelper.getStore();
            store1.putString(StringDecoder2.decrypt2(new byte[0], 250), this.rawId);
        }
    }

    /**
     * Acts only when the stored UUID is unusable. If the id is empty and retryCount is zero, it
     * just increments the counter. A usable id is hashed and saved under a decoded rawId label.
     * Otherwise, generation runs if a vendor id is stored or the caller forces it. Example:
     * storeId("", false) first sets retryCount to 1; a second storeId("", false) reaches the
     * vendor-id check.
     */
    public void storeId(String id, boolean needesGeneration) {
        this.uuid = PrefsHelper.getString(StringDecoder.decode(new byte[0], 146), "");
        if (!isUsableId(this.uuid)) {
            if (this.retryCount > 0 || !TextUtils.isEmpty(id)) {
                Logger2.debugMessage(StringDecoder.decode(new byte[0], 49), StringDecoder.decode(new byte[0], 157) + id);
                if (isUsableId(id)) {
                    this.rawId = StringDecoder2.decrypt2(new byte[0], 179);
                    this.uuid = UUID.nameUUIDFromBytes(id.getBytes()).toString();
                    MMKV store = PrefsHelper.getStore();
                    store.putString(StringDecoder.decode(new byte[0], 200), this.uuid);
                    MMKV store1 = PrefsHelper.getStore();
                    store1.putString(StringDecoder2.decrypt2(new byte[0], 113), this.rawId);
                } else if (AdHost.getStoredAppId().getStoredVendorId() != null || needesGeneration) {
                    generateDeviceId();
                }
            } else {
                this.retryCount++;
            }
        }
    }

    /**
     * Fills an empty rawId from the store and then from a decoded default before Base64-encoding
     * its bytes.
     */
    public String getHashedId() {
        if (TextUtils.isEmpty(this.rawId)) {
            this.rawId = PrefsHelper.getStore().getString(StringDecoder2.decrypt2(new byte[0], 209), "");
            if (TextUtils.isEmpty(this.rawId)) {
                this.rawId = StringDecoder2.decrypt2(new byte[0], 49);
            }
        }
        String b64 = Base64Codec.encode(this.rawId.getBytes());
        Logger2.debugMessage(StringDecoder2.decrypt2(new byte[0], 186), StringDecoder2.decrypt2(new byte[0], 62) + b64);
        return b64;
    }

    /**
     * Always rereads the stored UUID into the field. When it is empty and the stored OAID flag is
     * set, the first call only records the time. A later call more than 1500 ms after that
     * increments retryCount and forces generation from the stored serial. Example: calls at 0 ms
     * and 1000 ms do nothing more, while a call at 1600 ms triggers storeId.
     */
    public String getUuid() {
        this.uuid = PrefsHelper.getString(StringDecoder2.decrypt2(new byte[0], 62), "");
        if (TextUtils.isEmpty(this.uuid) && AdHost.getStoredAppId().getStoredOaid2()) {
            if (this.firstAttemptTime == 0L) {
                this.firstAttemptTime = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - this.firstAttemptTime > 1500L) {
                this.retryCount++;
                storeId(DeviceInfo.getStoredDeviceSerial(), true);
            }
        }
        return this.uuid;
    }

    /**
     * Never forces generation, so the fallback chain runs here only when a vendor id is stored.
     */
    public void updateId(String id) {
        storeId(id, false);
    }

    // An id is usable when it is non-empty and does not match the rejection pattern.
    public boolean isUsableId(String id) {
        // The pattern is compiled on every call, and matches() rejects an id only when the whole
        // string matches it.
        if (TextUtils.isEmpty(id) || Pattern.compile(StringDecoder.decode(new byte[0], 69)).matcher(id).matches()) {
            return false;
        }
        return true;
    }
}
