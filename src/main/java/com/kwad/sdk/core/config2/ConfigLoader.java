/*
 * Watches a gyroscope through SensorRegistry and reports once when the device has rotated far
 * enough about any axis. Each gyroscope event's angular rate is multiplied by the time since the
 * previous event, so the x, y and z angles add up from the moment startSensor reset them. After
 * each event the signed peak angle per axis is updated and the RotateInfo thresholds are checked.
 * The first axis that passes disables further checks and sends the peak angles to the
 * RotationCallback. stopSensor unregisters the listener, and startSensor must be called again to
 * rearm.
 */
package com.kwad.sdk.core.config2;

import android.text.TextUtils;

import com.decoder.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.UiTask;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import stringcodec.runtime.core.text.util.TextDecoder;

public final class ConfigLoader {
    /**
     * Becomes true when the load task starts, even if parsing later throws, so loading runs at
     * most once and isConfigValid stops reading preferences.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static RuleConfig config;
    private static boolean loaded;
    /**
     * Starts true; it becomes false only when every configured rule matches this device, or when
     * the config service reports it is not enabled.
     */
    private static boolean configValid = true;

    /**
     * 刷新配置校验结果
     */
    public static void refreshConfig() {
        configValid = true;
        if (config == null) {
            return;
        }

        // Each set bit marks one configured rule, and its index is the case in checkRule: 1
        // models, 2 minVersion, 4 matchValues, 8 regions. An empty list or a minVersion of 0
        // leaves its bit clear.
        int ruleMask = 0;

        if (!config.allowedModels.isEmpty()) {
            ruleMask |= 1;
        }

        if (config.minVersion != 0) {
            ruleMask |= 2;
        }

        if (!config.matchValues.isEmpty()) {
            ruleMask |= 4;
        }

        if (!config.allowedRegions.isEmpty()) {
            ruleMask |= 8;
        }

        // 逐条检查已配置的规则，只要有一条未命中即视为有效
        ConfigLoader.checkFailureBits(ruleMask);
        // The result is saved so that isConfigValid has a value to answer with before a later load
        // task has started.
        PreferenceUtils.putBoolean(StringDecoder.decode(new byte[]{},
                98), StringDecoder.decode(new byte[]{}, 188), configValid);
    }

    /**
     * 加载配置
     */
    public static void loadConfig() {
        TaskExecutor.execute(new UiTask() {
            @Override
            public final void doTask() {
                AtomicBoolean initialized = ConfigLoader.getInitialized();
                // getAndSet checks and sets the flag in one atomic step, so a second call returns
                // here even while the first task is still running or after it failed.
                if (initialized.getAndSet(true)) {
                    return;
                }
                try {
                    ConfigLoader.setConfig(new RuleConfig());
                    ConfigLoader.setLoaded(ServiceProvider.get(AppConfigService.class).isEnabled());
                    String configStr;
                    configStr = ServiceProvider.get(AppConfigService.class).getConfigJson();
                    // Rules run only when the service is enabled and the JSON is non-empty.
                    // Otherwise validity just copies the enabled flag: disabled gives false, and
                    // enabled with empty JSON gives true. In that case nothing is written to
                    // preferences.
                    if (ConfigLoader.isLoaded() && !TextUtils.isEmpty(configStr)) {
                        ConfigLoader.getConfig().parseJson(new JSONObject(configStr));
                        ConfigLoader.refreshConfig();
                    } else {
                        ConfigLoader.setConfigValid(ConfigLoader.isLoaded());
                    }
                } catch (Throwable ignore) {
                }
            }
        });
    }

    /**
     * 检查配置是否有效
     */
    public static boolean isConfigValid() {
        final AtomicBoolean initialized = ConfigLoader.getInitialized();
        if (initialized.get()) {
            return ConfigLoader.configValid;
        }
        // This is used before any load task has started. It falls back to the stored value, and to
        // true if nothing has been stored.
        return PreferenceUtils.getBoolean(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 112), true);
    }

    public static AtomicBoolean getInitialized() {
        return initialized;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static RuleConfig getConfig() {
        return config;
    }

    public static RuleConfig setConfig(final RuleConfig config) {
        ConfigLoader.config = config;
        return config;
    }

    public static boolean setLoaded(final boolean loaded) {
        ConfigLoader.loaded = loaded;
        return loaded;
    }

    public static boolean setConfigValid(final boolean configValid) {
        ConfigLoader.configValid = configValid;
        return configValid;
    }

    /**
     * 按位逐一检查已配置的规则，位序号即规则序号
     */
    private static void checkFailureBits(final int bitMask) {
        // The loop bound is the number of binary digits in the mask. Mask 9 is "1001", so indices
        // 0 to 3 are visited. Mask 0 is "0", so only index 0 is visited, it is unset, and
        // configValid stays true.
        for (int bitIndex = 0; bitIndex < Integer.toBinaryString(bitMask).length(); bitIndex++) {
            if ((ConfigLoader.bit(bitIndex) & bitMask) == 0) {
                continue;
            }
            // Each configured rule is first assumed to match, and checkRule sets the flag back to
            // true on a miss. The first miss ends the loop, so the flag ends false only after all
            // configured rules matched. With mask 9, a model in the list keeps it false, bits 1
            // and 2 are skipped, and the region rule then decides.
            configValid = false;
            checkRule(bitIndex);
            if (configValid) {
                break;
            }
        }
    }

    private static void checkRule(final int bitIndex) {
        switch (bitIndex) {
            case 0:
                final String model = DeviceUtils.getModel();
                if (!config.allowedModels.contains(model)) {
                    configValid = true;
                }
                break;
            case 1:
                // This rule matches when the OS version is at or below minVersion. For example,
                // minVersion 28 on OS version 29 is a miss and makes the config valid.
                if (config.minVersion < DeviceUtils.getOsVersion()) {
                    configValid = true;
                }
                break;
            case 2:
                if (!config.matchValues.contains(TextDecoder.decode(new byte[]{}, 223))) {
                    configValid = true;
                }
                break;
            case 3:
                final String region = DeviceUtils.getRegion();
                if (!config.allowedRegions.contains(region)) {
                    configValid = true;
                }
                break;
        }
    }

    private static int bit(final int bitIndex) {
        return 1 << bitIndex;
    }

    @KsJson
    public static class RuleConfig extends BaseJsonModel {
        public List<String> allowedModels;
        public int minVersion;
        public List<String> matchValues;
        public List<String> allowedRegions;
        public List<String> allowedApps;
    }
}
