/*
 * Returns a device identifier, keeping it in the SessionStore key-value store so the telephony
 * lookup runs only while no non-empty value is stored. getDeviceId reads the stored value first.
 * If it is empty, it calls readDeviceIdSafely, which checks the API level and permission before
 * handing off to readTelephonyId. The result is saved, with null turned into empty. Every failure
 * along the way ends as an empty string, so an empty result is retried on the next call.
 */
package app.device.id;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.d.wa.StringDecoder;

import app.lifecycle.startup.AppContextHolder;
import app.session.SessionStore;

public final class DeviceIdProvider {

    /**
     * Shared single instance; the private constructor prevents others.
     */
    public static final DeviceIdProvider instance = new DeviceIdProvider();
    /**
     * Mirrors the last value loaded or saved.
     */
    private static String cachedDeviceId = "";

    private DeviceIdProvider() {
    }

    private final void saveDeviceId(String deviceId) {
        SessionStore.entriesByKey.countMatches().putString(StringDecoder.decode(new byte[]{}, 169), deviceId);
        cachedDeviceId = deviceId;
    }

    private final String readDeviceIdSafely(Context context) {
        // From API 29 on, the method returns empty at once without querying telephony.
        if (Build.VERSION.SDK_INT >= 29) {
            SessionStore.entriesByKey.countEntries().logWarning(app.crypt.StringDecoder.decrypt2(new byte[]{}, 119));
            return "";
        }
        if (context == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= 23) {
            Context ctx = context;
            // A result other than 0 (PERMISSION_GRANTED) means the permission is missing, so a
            // warning is passed on and the lookup is skipped.
            if (ctx.checkSelfPermission(app.crypt.StringDecoder.decrypt2(new byte[]{}, 66)) != 0) {
                SessionStore.entriesByKey.countEntries().logWarning(app.crypt.StringDecoder.decrypt2(new byte[]{}, 192));
                return "";
            }
        }
        return readTelephonyId(context);
    }

    private final String loadStoredDeviceId() {
        // A stored null is normalised to empty so callers can test length safely.
        String stored = SessionStore.entriesByKey.countMatches().getString(app.crypt.StringDecoder.decrypt2(new byte[]{}, 25), "");
        if (stored == null) {
            stored = "";
        }
        cachedDeviceId = stored;
        return stored;
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    private final String readTelephonyId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            Object service = context.getSystemService(app.crypt.StringDecoder.decrypt2(new byte[]{}, 89));
            if (service == null) {
                // This exception is caught by the handler below, so a missing service also yields
                // empty.
                throw new NullPointerException(app.crypt.StringDecoder.decrypt2(new byte[]{}, 216));
            }
            TelephonyManager tm = (TelephonyManager) service;
            // On API levels without getImei the call raises an Error, which the second handler
            // catches.
            String imei = tm.getImei();
            // Falls back to the MEID when the IMEI is null or empty; that value may itself be
            // null.
            return TextUtils.isEmpty(imei) ? tm.getMeid() : imei;
        } catch (Exception e) {
            SessionStore.entriesByKey.countEntries().resolveEntry(e.getMessage());
            return "";
        } catch (Error e2) {
            SessionStore.entriesByKey.countEntries().resolveEntry(e2.getMessage());
            return "";
        }
    }

    public final String getDeviceId() {
        // A stored empty value triggers a fresh lookup, so a device that yields no id is queried
        // on every call.
        if (loadStoredDeviceId().length() == 0) {
            Context appContext = AppContextHolder.getLazyInstance();
            String deviceId = readDeviceIdSafely(appContext);
            saveDeviceId(deviceId == null ? "" : deviceId);
        }
        // Re-reads from the store rather than returning the local value, so the caller sees what
        // was persisted.
        return loadStoredDeviceId();
    }
}
