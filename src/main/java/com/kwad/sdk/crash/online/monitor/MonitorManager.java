/*
 * Parses a monitor configuration string and hands the result to the block monitor. initMonitor
 * queues its work through TaskExecutor as a UiTask. Inside the task, the hasInit check, parsing,
 * debug logging and BlockMonitorController.init run in that order, and hasInit is set only after
 * init returns. parseConfig never returns null: empty or unparseable input yields the default
 * config.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.guard.strings.TextDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitorController;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.UiTask;

import guard.runtime.text.cipher.core.StringDecryptor;

import org.json.JSONObject;

public final class MonitorManager {
    /**
     * Read and written only inside the queued task; volatile so a write made by one task is seen
     * by a task running on another thread.
     */
    private static volatile boolean hasInit = false;

    private static CrashMonitorInfo createDefaultConfig() {
        CrashMonitorInfo crashMonitorInfo = new CrashMonitorInfo();
        MonitorConfig monitorConfig = new MonitorConfig();
        // Default used whenever the input is empty or fails to parse; only sampleRate is set, and
        // the other MonitorConfig fields keep their initial values (zero and empty lists).
        monitorConfig.sampleRate = 5;
        crashMonitorInfo.monitorConfig = monitorConfig;
        return crashMonitorInfo;
    }

    public static void initMonitor(final String config) {
        TaskExecutor.execute(new UiTask() {
            @Override
            public final void doTask() {
                if (hasInit) {
                    return;
                }
                Logger2.debug(TextDecoder.decode(new byte[]{}, 242),
                        new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 158)).append(config).toString());
                CrashMonitorInfo parseConfig = MonitorManager.parseConfig(config);
                Logger2.debug(TextDecoder.decode(new byte[]{}, 170), parseConfig.toJson().toString());
                BlockMonitorController.init(parseConfig.monitorConfig);
                // Set last, so if logging or init throws, the flag stays false and a later
                // initMonitor call tries again.
                hasInit = true;
            }
        });
    }

    public static CrashMonitorInfo parseConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            return createDefaultConfig();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            CrashMonitorInfo crashMonitorInfo = new CrashMonitorInfo();
            crashMonitorInfo.parseJson(jSONObject);
            return crashMonitorInfo;
        } catch (Exception e) {
            Logger2.warn(TextDecoder.decode(new byte[]{}, 59), e);
            return createDefaultConfig();
        }
    }
}
