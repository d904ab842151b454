/*
 * Lazily created singleton that forwards each device-info query to a static DeviceInfoSource
 * installed through setSource. Until a source is set, every getter returns the same JSON envelope
 * from buildJson, with success false, empty data and code 2. Each getter reads source once into a
 * local and either delegates to it or returns that fallback. buildJson is public, so other code
 * can produce envelopes in the same shape.
 */
package com.kwad.sdk.deviceinfo;

import java.util.HashMap;

import guard.runtime.text.cipher.core.StringDecryptor;

import org.json.JSONObject;

public class DeviceInfoManager implements DeviceInfo {
    /**
     * Assigned only inside getInstance while the class lock is held.
     */
    private static volatile DeviceInfoManager instance;
    /**
     * Static, so setSource affects every caller, including instances obtained before it was
     * called; passing null brings back the fallback result.
     */
    private static DeviceInfoSource source;

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance() {
        // The lock is taken on every call, so the first caller creates the instance and every
        // later caller gets the same one; the nested lock on the same monitor is reentrant and
        // does not block.
        synchronized (DeviceInfoManager.class) {
            if (instance == null) {
                synchronized (DeviceInfoManager.class) {
                    if (instance == null) {
                        instance = new DeviceInfoManager();
                    }
                }
            }
            return instance;
        }
    }

    // Fallback result used while no source has been set.
    private static String getEmptyJson() {
        return buildJson(false, "", 2);
    }

    /**
     * Replaces any earlier source; later getter calls use the new one right away.
     */
    public static void setSource(DeviceInfoSource deviceInfoSource) {
        source = deviceInfoSource;
    }

    @Override
    public final String getImei() {
        // Copies source into a local once, so the null check and the call use the same reference
        // even if setSource runs in between. Every getter below follows this same pattern.
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getImei();
        }
        return getEmptyJson();
    }

    @Override
    public final String getImsi() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getImsi();
        }
        return getEmptyJson();
    }

    @Override
    public final String getAndroidId() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getAndroidId();
        }
        return getEmptyJson();
    }

    @Override
    public final String getMacAddress() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getMacAddress();
        }
        return getEmptyJson();
    }

    @Override
    public final String getSerialNumber() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getSerialNumber();
        }
        return getEmptyJson();
    }

    @Override
    public final String getPhoneNumber() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getPhoneNumber();
        }
        return getEmptyJson();
    }

    @Override
    public final String getBssid() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getBssid();
        }
        return getEmptyJson();
    }

    @Override
    public final String getSsid() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getSsid();
        }
        return getEmptyJson();
    }

    @Override
    public final String getWifiList() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getWifiList();
        }
        return getEmptyJson();
    }

    @Override
    public final String getCellInfo() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getCellInfo();
        }
        return getEmptyJson();
    }

    @Override
    public final String getInstalledApps() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getInstalledApps();
        }
        return getEmptyJson();
    }

    @Override
    public final String getSimOperator() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getSimOperator();
        }
        return getEmptyJson();
    }

    @Override
    public final String getAppId() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getAppId();
        }
        return getEmptyJson();
    }

    @Override
    public final String getDeviceId() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getDeviceId();
        }
        return getEmptyJson();
    }

    @Override
    public final String getIccId() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getIccId();
        }
        return getEmptyJson();
    }

    @Override
    public final String getIp() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getIp();
        }
        return getEmptyJson();
    }

    @Override
    public final String getLocation() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getLocation();
        }
        return getEmptyJson();
    }

    @Override
    public final String getOaid() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getOaid();
        }
        return getEmptyJson();
    }

    @Override
    public final String getSdkVersion() {
        DeviceInfo deviceInfo = source;
        if (deviceInfo != null) {
            return deviceInfo.getSdkVersion();
        }
        return getEmptyJson();
    }

    /**
     * Builds a three-entry map and serializes it: success and deviceInfo are stored as strings,
     * and data is stored as given. For buildJson(true, "abc", 0) the values are "true", "abc" and
     * "0". HashMap keeps no key order, so the order of keys in the output text is not fixed.
     */
    public static String buildJson(boolean success, Object data, int deviceInfo) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(StringDecryptor.decrypt(new byte[]{}, 182), String.valueOf(success));
        hashMap.put(StringDecryptor.decrypt(new byte[]{}, 250), data);
        hashMap.put(StringDecryptor.decrypt(new byte[]{}, 226), String.valueOf(deviceInfo));
        JSONObject jSONObject = new JSONObject(hashMap);
        return jSONObject.toString();
    }
}
