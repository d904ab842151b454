/*
 * One shared instance, reached through current or getInstance. Its fields start empty and change
 * only when initialize copies the stored values into them. The getters read KvStore afresh on each
 * call and return an empty string when nothing is stored.
 */
package sdk.stats.tracker.core;

import app.util.KvStore;
import app.util.XorStrings;

/** The ids the upload server gave this device (stored by EventUploader.applyConfig). */
public class DeviceSettings {
    private static final DeviceSettings INSTANCE = new DeviceSettings();
    public String devId = "";
    public String conId = "";

    public static DeviceSettings current() {
        return INSTANCE;
    }

    public static DeviceSettings getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        devId = getPrimaryId();
        conId = getSecondaryId();
    }

    public String getPrimaryId() {
        return KvStore.getString4(XorStrings.keyPrimary, "");
    }

    public String getSecondaryId() {
        return KvStore.getString4(XorStrings.keySecondary, "");
    }
}
