/*
 * Builds the device-facts object that RemoteConfigManager.uploadDeviceInfo gzips and posts. Each
 * toJson call makes a fresh object from Build fields, DeviceInfo and ConfigStore, using the
 * context that AnalyticsReporter holds.
 */
package app.analytics2;

import android.content.Context;
import android.os.Build;

import com.device.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.http.ConfigStore;

/** The device facts sent with each upload; the events go into its "data" array. */
public class DeviceInfoCollector {
    private static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();

    public static DeviceInfoCollector getInstance() {
        return INSTANCE;
    }

    public JSONObject toJson() throws JSONException {
        Context context = AnalyticsReporter.getInstance().context;
        ConfigStore store = ConfigStore.getInstance();
        JSONObject info = new JSONObject();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("app_version", DeviceInfo.getAppVersionName());
        info.put("channel", DeviceInfo.getChannelName());
        info.put("device_id", DeviceInfo.getDeviceIdOrDefault());
        info.put("session_id", store.getSessionId());
        // Without a context, the object just lacks the "ip" and "umid" keys instead of failing.
        if (context != null) {
            info.put("ip", store.getLocalIpAddress(context));
            info.put("umid", store.getUmengDeviceId(context));
        }
        // A new empty array on each call, so no events carry over between calls.
        info.put("data", new JSONArray());
        return info;
    }
}
