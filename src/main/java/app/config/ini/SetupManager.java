/*
 * On first use of the singleton, loads optional overrides from a configuration file in the app's
 * external files directory. Each non-empty value it finds is forwarded to RuntimeConfig and also
 * kept in a field with a getter. getInstance creates the instance and runs initialize only on that
 * first call, so later calls return the same object and never re-read the file. When the file is
 * absent, only a debug message is logged and nothing is overridden.
 */
package app.config.ini;

import android.text.TextUtils;

import com.codec.text.StringDecoder;
import com.runtime.RuntimeConfig;

import java.io.File;

import app.sdk.internal.core.util.Logger2;
import app.sdk.internal.event.launch.EventType;
import ads.sdk.internal.launch.SdkManager;

public class SetupManager {

    private static SetupManager instance;
    private boolean loggingEnabled;
    private boolean remoteEnabled;
    private String analyticsUrl;
    private boolean crashReportingEnabled;
    private String serverUrl;
    private String deviceId;
    private String channel;
    private String storeName;
    private String countryCode;
    private String buildNumber;
    private String userAgent;
    private String packageName;
    private String languageCode;
    private String appVersion;
    /**
     * -1 means no level was read. It stays -1 when the file is missing or the level key is empty.
     */
    private int logLevel = -1;

    public static SetupManager getInstance() {
        if (instance == null) {
            instance = new SetupManager();
            // Runs only on the call that creates the instance, so changes to the file after the
            // first getInstance are not picked up.
            instance.initialize();
        }
        return instance;
    }

    // Reads overrides from a file in the external files directory and passes them on to the runtime
    private void initialize() {
        // Stays empty when there is no context or no external files directory. The File
        // constructor below then resolves the name against the system-dependent default directory,
        // as java.io.File does for an empty parent.
        String baseDir = "";
        if (SdkManager.getInstance().getContext() != null) {
            if (SdkManager.getInstance().getContext().getExternalFilesDir(null) != null) {
                baseDir = SdkManager.getInstance().getContext().getExternalFilesDir(null).getAbsolutePath();
            } else {
                Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 197));
            }
        } else {
            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 0));
        }
        // TextUtils.isEmpty is true for both null and "", so this turns a null path into an empty
        // string before it is logged and used as the parent.
        if (TextUtils.isEmpty(baseDir)) {
            baseDir = "";
        }
        Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 233) + baseDir);
        File iniFile = new File(baseDir, app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 200));
        if (iniFile.exists()) {
            // A load failure is only printed. The reads below still run against whatever IniConfig
            // holds.
            try {
                IniConfig.load(iniFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger2.debugMessage(app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 241), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 13) + iniFile.getPath());
            // Boolean.parseBoolean gives true only for "true" in any letter case. A missing key or
            // any other text gives false.
            remoteEnabled = Boolean.parseBoolean(IniConfig.getValue(StringDecoder.decode(new byte[]{}, 73), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 101)));

            String levelStr = IniConfig.getValue(app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 205));
            if (!TextUtils.isEmpty(levelStr)) {
                // Non-numeric text makes Integer.valueOf throw NumberFormatException. It is not
                // caught here, so it propagates out of getInstance. Because instance is already
                // assigned, later calls return it without the remaining overrides.
                logLevel = Integer.valueOf(levelStr);
                RuntimeConfig.setLogLevel(logLevel);
            }
            // Only level 1 switches on debug mode. It builds an EventType with upload and network
            // disabled and debug set, then hands its debug flag to both the logger and SdkManager.
            if (logLevel == 1) {
                EventType.Builder builder = new EventType.Builder();
                builder.disableUpload();
                builder.setDebug(true);
                builder.disableNetwork();
                EventType config = builder.build();
                if (config != null) {
                    app.logging2.Logger2.getInstance().setDebug(config.getDebug());
                }
                SdkManager.getInstance().setDebug(config.getDebug());
            }

            // The same pattern repeats for each value below: read a section and key, keep the
            // result in a field, and forward it to RuntimeConfig only when non-empty. An absent
            // key therefore leaves the runtime's current value untouched.
            analyticsUrl = IniConfig.getValue(StringDecoder.decode(new byte[]{}, 248), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 26));
            if (!TextUtils.isEmpty(analyticsUrl)) {
                RuntimeConfig.setAnalyticsUrl(analyticsUrl);
            }
            deviceId = IniConfig.getValue(app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 142), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 154));
            if (!TextUtils.isEmpty(deviceId)) {
                RuntimeConfig.setDeviceId(deviceId);
            }
            channel = IniConfig.getValue(StringDecoder.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 134));
            if (!TextUtils.isEmpty(channel)) {
                RuntimeConfig.setChannel(channel);
            }
            storeName = IniConfig.getValue(app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 112), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 181));

            if (!TextUtils.isEmpty(storeName)) {
                RuntimeConfig.setStoreName(storeName);
            }

            countryCode = IniConfig.getValue(StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 68));
            if (!TextUtils.isEmpty(countryCode)) {
                RuntimeConfig.setCountryCode(countryCode);
            }
            buildNumber = IniConfig.getValue(StringDecoder.decode(new byte[]{}, 73), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 185));
            if (!TextUtils.isEmpty(buildNumber)) {
                RuntimeConfig.setBuildNumber(buildNumber);
            }
            userAgent = IniConfig.getValue(StringDecoder.decode(new byte[]{}, 72), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 192));
            if (!TextUtils.isEmpty(userAgent)) {
                RuntimeConfig.setUserAgent(userAgent);
            }
            packageName = IniConfig.getValue(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 52));
            if (!TextUtils.isEmpty(packageName)) {
                RuntimeConfig.setPackageName(packageName);
            }
            languageCode = IniConfig.getValue(StringDecoder.decode(new byte[]{}, 34), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 143));
            if (!TextUtils.isEmpty(languageCode)) {
                RuntimeConfig.setLanguageCode(languageCode);
            }
            appVersion = IniConfig.getValue(StringDecoder.decode(new byte[]{}, 113), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 121));
            if (!TextUtils.isEmpty(appVersion)) {
                RuntimeConfig.setAppVersion(appVersion);
            }

        } else {
            // Reached when the file does not exist. Every field keeps its default, including
            // logLevel at -1.
            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 122));
        }
    }

    public boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean getRemoteEnabled() {
        return remoteEnabled;
    }

    public String getAnalyticsUrl() {
        return analyticsUrl;
    }

    public boolean getCrashReportingEnabled() {
        return crashReportingEnabled;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns -1 unless a numeric level was read from the file.
     */
    public int getLogLevel() {
        return logLevel;
    }
}
