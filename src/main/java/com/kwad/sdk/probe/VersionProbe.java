/*
 * Reads a probe section from the host app config and, when it is enabled, reflectively loads a
 * configured class, calls a named static getter on it and then version and extra getters on the
 * returned object, and reports the findings as a commercial event. launch schedules run through
 * TaskExecutor, run calls probe, and probe checks config, parsing and the enabled flag before
 * calling queryVersion. Nothing is kept between runs.
 */
package com.kwad.sdk.probe;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.function.Function4;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.UiTask;
import com.kwai.adclient.kscommerciallogger.model.LogCategory;
import com.obfuscation.strings.StringDecoder;

import obfuscation.runtime.strings.codec.cipher.StringCipher;

import org.json.JSONObject;

/**
 * 版本探测
 */

public class VersionProbe {
    /**
     * Defers the probe to TaskExecutor; the task body only calls run.
     */
    public static void launch() {
        TaskExecutor.execute(new UiTask() {
            @Override
            public final void doTask() {
                VersionProbe.run();
            }
        });
    }

    /**
     * Each early return ends the probe with no report: no config object, any Throwable while
     * parsing, or enabled other than exactly 1.
     */
    private static void probe() {

        // 获取config
        JSONObject configObject = HostList.getInstance().getAppConfigData(null, new Function4<JSONObject, JSONObject>() {
            @Override
            public JSONObject apply(JSONObject value) {
                // Picks the probe's sub-object by key; optJSONObject yields null when the key is
                // absent or not an object, and the probe then stops.
                return value.optJSONObject(StringCipher.decrypt2(new byte[]{}, 229));
            }
        });
        if (configObject == null) {
            return;
        }
        ProbeConfig config = new ProbeConfig();
        try {
            config.parseJson(configObject);
        } catch (Throwable ignore) {
            return;
        }
        if (config.enabled != 1) {
            return;
        }

        // 探测
        ProbeResult result = queryVersion(ServiceProvider.getContext().getClassLoader(), config);
        // Null means the configured class did not load, so nothing is reported.
        if (result != null) {
            CommercialReporter.report(EventBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 236))
                    .setRatio(0.01)
                    .setExtra(StringDecoder.decode(new byte[]{}, 67),
                            StringDecoder.decode(new byte[]{}, 41))
                    .setMessage(result)
                    .setLogCategory(LogCategory.DEFAULT));
        }
    }

    @Nullable
    private static ProbeResult queryVersion(ClassLoader classLoader, ProbeConfig config) {
        Class<?> clz = ReflectUtils.loadClass(config.className, classLoader);
        if (clz == null) {
            return null;
        }
        ProbeResult result = new ProbeResult();
        // Computed apart from clz: if the class loads but the check class is absent, classFound is
        // 0 and the getters are still called.
        result.classFound = ReflectUtils.classExists(config.checkClassName) ? 1 : 0;
        Object obj = ReflectUtils.callStaticMethod(clz, config.staticGetter);
        result.sdkVersion = (String) ReflectUtils.callMethod(obj, config.versionGetter);
        result.extra = (String) ReflectUtils.callMethod(obj, config.extraGetter);
        return result;
    }

    public static void run() {
        probe();
    }

    @KsJson
    public static class ProbeConfig extends CommercialEvent {
        public int enabled;
        public String className;
        public String checkClassName;
        public String staticGetter;
        public String versionGetter;
        public String extraGetter;
    }

    @KsJson
    public static class ProbeResult extends CommercialEvent {
        public int classFound;
        public String sdkVersion;
        public String extra;
    }
}
