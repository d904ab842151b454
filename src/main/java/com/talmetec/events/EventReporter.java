/*
 * Collects device identifiers and timing values into parameter maps and reports them as analytics
 * events, after a one-time setup of the analytics and crash SDKs. init should run first: it
 * records initTime, configures the analytics agent from manifest meta-data and registers a crash
 * client. The track methods build a map through buildEventParams, which starts from
 * buildBaseParams and adds timing entries, then hand it to reportEvent. reportEvent adds the
 * device fields again through buildParams and sends the event when SdkManager has a context.
 * logMessage takes a separate route through AdManager, and stripInvalidChars is a standalone
 * filter.
 */
package com.talmetec.events;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.support.strings.StringDecoder;
import com.device.DeviceInfo;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import sdk.common.util.text.cipher.StringCipher;
import app.crash.CrashClient;
import ads.sdk.internal.launch.SdkManager;
import sdk.core.main.runtime.app.AdConfig;
import app.util.DeviceUtils;
import sdk.core.main.base.util.SdkLog;
import sdk.core.main.base.manager.AdManager;

public class EventReporter {
    /**
     * Set on the first init call so that later calls skip all setup.
     */
    private static boolean initialized;
    public static final String logTag = StringCipher.decrypt(new byte[0], 23);
    /**
     * Time of the first init call; buildEventParams measures each event's offset from it in
     * milliseconds.
     */
    private static long initTime;
    /**
     * Starts empty and is refreshed only by trackAction, for one particular action id.
     */
    private static String wifiSsid = "";

    /**
     * Writes the message to logcat. Only when an AdManager instance exists is it also forwarded as
     * an event whose map holds the message plus one fixed entry; otherwise only the log line
     * remains.
     */
    public static void logMessage(String message) {
        Log.d(StringDecoder.decode(new byte[0], 217), StringDecoder.decode(new byte[0], 211) + message);
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            HashMap hashMap = new HashMap();
            hashMap.put(StringDecoder.decode(new byte[0], 136), message);
            hashMap.put(StringDecoder.decode(new byte[0], 187), StringDecoder.decode(new byte[0], 212));
            adManager.onEvent(StringCipher.decrypt(new byte[0], 230), hashMap);
        }
    }

    /**
     * An elapsedSeconds of 0 tells buildEventParams to derive the value from the ad start time.
     */
    public static void trackTimedEvent(String eventId, int elapsedSeconds) {
        HashMap<String, Object> buildEventParams = buildEventParams(eventId, elapsedSeconds);
        reportEvent(eventId, buildEventParams);
    }

    private static HashMap<String, Object> buildEventParams(String eventId, int elapsedSeconds) {
        HashMap<String, Object> buildBaseParams = buildBaseParams(null);
        // Offset since init in milliseconds, narrowed to int; a negative result, such as after the
        // clock moves backwards, is clamped to 0.
        int currentTimeMillis = (int) (System.currentTimeMillis() - initTime);
        if (currentTimeMillis < 0) {
            currentTimeMillis = 0;
        }
        buildBaseParams.put(StringDecoder.decode(new byte[0], 198), currentTimeMillis);
        if (elapsedSeconds == 0) {
            // The int cast applies to the millisecond difference before dividing, so 65,500 ms
            // since start gives 65 seconds, which the cap below then turns into 40.
            elapsedSeconds = (int) (System.currentTimeMillis() - AdConfig.getStartTime()) / 1000;
        }
        // Elapsed seconds are capped at 40.
        if (elapsedSeconds > 40) {
            // The capped branch writes 40 both as an int and as a string, and adds one more
            // fixed-value entry that the uncapped branch never sets.
            buildBaseParams.put(StringDecoder.decode(new byte[0], 87), 40);
            buildBaseParams.put(StringCipher.decrypt(new byte[0], 5), "" + 40);
            buildBaseParams.put(StringDecoder.decode(new byte[0], 200), StringCipher.decrypt(new byte[0], 45));
        } else {
            // Values up to 40 go in unchanged, once as an int and once as a string.
            buildBaseParams.put(StringCipher.decrypt(new byte[0], 83), elapsedSeconds);
            buildBaseParams.put(StringCipher.decrypt(new byte[0], 215), "" + elapsedSeconds);
        }
        return buildBaseParams;
    }

    /**
     * Identifier fields the device lacks are left out rather than stored empty. Caller entries are
     * copied last, so a key matching a device field replaces it, and a null map yields only the
     * device fields.
     */
    public static HashMap<String, Object> buildParams(Map<String, Object> map) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[0], 4), DeviceInfo.getProviderIdentifier());
        if (!TextUtils.isEmpty(DeviceInfo.getCachedIdentifier())) {
            hashMap.put(StringDecoder.decode(new byte[0], 208), DeviceInfo.getCachedIdentifier());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredValueC())) {
            hashMap.put(StringDecoder.decode(new byte[0], 189), DeviceInfo.getStoredValueC());
        }
        hashMap.put(StringCipher.decrypt(new byte[0], 52), DeviceInfo.getMacAddress());
        if (map != null) {
            for (String key : map.keySet()) {
                hashMap.put(key, map.get(key));
            }
        }
        return hashMap;
    }

    /**
     * Caller entries are applied after the base and timing fields, so they override any of those
     * with the same key.
     */
    public static void trackEvent(String eventId, Map<String, Object> map) {
        HashMap<String, Object> buildEventParams = buildEventParams(eventId, 0);
        if (map != null) {
            buildEventParams.putAll(map);
        }
        reportEvent(eventId, buildEventParams);
    }

    /**
     * Looks up a class and a static method by name through reflection and passes a new CrashClient
     * to it. Any failure, including a missing class, is caught and logged, so init still finishes.
     */
    private static void initCrashSdk() {
        try {
            CrashClient crashClient = new CrashClient();
            Class.forName(StringDecoder.decode(new byte[0], 124)).getMethod(StringDecoder.decode(new byte[0], 16), ICrashClient.class).invoke(null, crashClient);
            SdkLog.debug(StringDecoder.decode(new byte[0], 120), StringCipher.decrypt(new byte[0], 250));
        } catch (Throwable th) {
            th.printStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[0], 255));
            sb.append(th);
            SdkLog.debug(StringCipher.decrypt(new byte[0], 234), sb.toString());
        }
    }

    /**
     * Only the first call has any effect. Logging inside the analytics SDK is turned on only when
     * the stored preference equals 1.
     */
    public static void init(Context context) {
        if (!initialized) {
            initialized = true;
            initTime = System.currentTimeMillis();
            UMGameAgent.init(context);
            String appKey = DeviceUtils.getMetaDataValue(context, StringDecoder.decode(new byte[0], 90));
            String pushSecret = DeviceUtils.getMetaDataValue(context, StringCipher.decrypt(new byte[0], 79));
            String channelName = DeviceInfo.getChannelName();
            StringBuilder sb = new StringBuilder();
            sb.append(StringCipher.decrypt(new byte[0], 12));
            sb.append(channelName);
            SdkLog.debug(StringCipher.decrypt(new byte[0], 10), sb.toString());
            UMConfigure.init(context, appKey, channelName, 1, pushSecret);
            boolean logEnabled = true;
            if (DeviceInfo.getPreferenceInt() != 1) {
                logEnabled = false;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringCipher.decrypt(new byte[0], 130));
            sb2.append(logEnabled);
            SdkLog.debug(StringCipher.decrypt(new byte[0], 76), sb2.toString());
            UMConfigure.setLogEnabled(logEnabled);
            UMConfigure.setProcessEvent(true);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
            initCrashSdk();
        }
    }

    /**
     * Every call is logged first, but if SdkManager has no context yet the event goes no further.
     * A non-null map is passed through buildParams before sending, while a null map sends the bare
     * event id.
     */
    public static void reportEvent(String eventId, Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[0], 59));
        sb.append(eventId);
        sb.append(StringDecoder.decode(new byte[0], 168));
        sb.append(map);
        Log.i(StringDecoder.decode(new byte[0], 43), sb.toString());
        Context context = SdkManager.getInstance().getContext();
        if (context != null) {
            if (map != null) {
                MobclickAgent.onEventObject(context, eventId, buildParams(map));
            } else {
                MobclickAgent.onEvent(context, eventId);
            }
        }
    }

    /**
     * Builds the map the same way as buildParams, with the device fields first and caller entries
     * overriding them, but it accepts String values only.
     */
    public static HashMap<String, Object> buildBaseParams(Map<String, String> map) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(StringCipher.decrypt(new byte[0], 126), DeviceInfo.getProviderIdentifier());
        if (!TextUtils.isEmpty(DeviceInfo.getCachedIdentifier())) {
            hashMap.put(StringDecoder.decode(new byte[0], 12), DeviceInfo.getCachedIdentifier());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredValueC())) {
            hashMap.put(StringCipher.decrypt(new byte[0], 242), DeviceInfo.getStoredValueC());
        }
        hashMap.put(StringDecoder.decode(new byte[0], 217), DeviceInfo.getMacAddress());
        if (map != null) {
            for (String key : map.keySet()) {
                hashMap.put(key, map.get(key));
            }
        }
        return hashMap;
    }

    /**
     * For one specific action id, the current Wi-Fi SSID is read into wifiSsid before reporting.
     * Every action is then reported with its elapsed time derived from the start time.
     */
    public static void trackAction(String str) {
        if (StringDecoder.decode(new byte[0], 84).equals(str)) {
            wifiSsid = DeviceInfo.getWifiSsid();
        }
        String str2 = str;
        HashMap<String, Object> buildEventParams = buildEventParams(str, 0);
        reportEvent(str2, buildEventParams);
    }

    // Keeps only the characters that match the pattern.
    public static String stripInvalidChars(String str) {
        StringBuilder sb;
        try {
            // The pattern is compiled on each call, and every character is matched on its own as a
            // one-character string, so the pattern decides per character.
            Pattern compile = Pattern.compile(StringDecoder.decode(new byte[]{75, 42, 5, 114, 59, 40, 96, -5, -10, -93, -50, 11, 110, 120, 52, -1, 84, -111, 25}, 130));
            sb = new StringBuilder();
            for (char c : str.toCharArray()) {
                if (compile.matcher(String.valueOf(c)).matches()) {
                    sb.append(c);
                }
            }
            return sb.toString();
        } catch (Throwable th) {
            th.printStackTrace();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(new byte[0], 218));
            sb2.append(th);
            Log.d(StringDecoder.decode(new byte[0], 153), sb2.toString());
            return str;
        }
    }
}
