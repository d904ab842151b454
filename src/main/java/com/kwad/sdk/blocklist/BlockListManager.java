/*
 * Keeps one static block-list configuration, loaded once from app config data, and decides whether
 * a given Context counts as blocked. init runs at most once: it installs an empty config, then,
 * inside a task handed to TaskExecutor, fetches app config data, takes a nested JSON object from
 * it and parses that into the config. Any failure during loading is swallowed, so the empty config
 * stays in place. isBlocked reads the shared static config: it first matches the Context's class
 * name against classNames, then walks the current thread's stack against methodRules. Until the
 * task has set a config, isBlocked returns false.
 */
package com.kwad.sdk.blocklist;

import android.content.Context;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.StringUtils;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.UiTask;
import com.text.codec.StringCodec;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypt.StringDecoder;

import org.json.JSONObject;

public final class BlockListManager {
    private static BlockListConfig config;
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void init() {
        // getAndSet lets only the first caller proceed, even under concurrent calls; later calls
        // return at once, even if loading failed.
        if (initialized.getAndSet(true)) {
            return;
        }
        com.kwad.sdk.utils.TaskExecutor.execute(new UiTask() {
            @Override
            public final void doTask() {
                // The config is published before parsing, so getConfig() below is non-null and
                // parseJson fills the shared instance in place.
                BlockListManager.setConfig(new BlockListConfig());
                try {
                    // The Function extracts a nested object from the raw app config JSON and
                    // returns null when given null.
                    JSONObject appConfigData = ServiceProvider.get(com.kwad.sdk.service.api.AppConfigService.class).getAppConfigData(null, new com.kwad.sdk.functions.Function() {
                        private static JSONObject optNestedObject(JSONObject json) {
                            if (json != null) {
                                return json.optJSONObject(StringDecoder.decode(new byte[]{}, 77));
                            }
                            return null;
                        }

                        @Override
                        public final Object apply(Object obj) {
                            return optNestedObject((JSONObject) obj);
                        }
                    });
                    BlockListManager.getConfig().parseJson(appConfigData);
                } catch (Throwable unused) {
                }
            }
        });
    }

    public static BlockListConfig getConfig() {
        return config;
    }

    public static BlockListConfig setConfig(BlockListConfig blockListConfig) {
        config = blockListConfig;
        return blockListConfig;
    }

    // Blocked only when the context's class is listed and a listed method is on the current call stack.
    public static boolean isBlocked(Context context) {
        // A null config means loading has not started its task yet, and nothing is treated as
        // blocked.
        BlockListConfig blockListConfig = config;
        if (blockListConfig == null) {
            return false;
        }
        // Both lists must be non-empty; an empty or missing rule set blocks nothing.
        if (!StringUtils.isEmpty(blockListConfig.classNames) && !StringUtils.isEmpty(config.methodRules)) {
            boolean matchClassName = matchClassName(context, config);
            if (!matchClassName) {
                return false;
            }
            // The captured stack also holds getStackTrace and isBlocked themselves. A rule
            // {className "A", methodName "show"} matches if A.show appears in any frame.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int length = stackTrace.length;
            for (int i = 0; i < length; i++) {
                if (matchStackFrame(stackTrace[i], config)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private static boolean matchClassName(Context context, BlockListConfig blockListConfig) {
        // Uses the runtime class, so a subclass must be listed under its own full name; matching
        // is exact equality, not a prefix test.
        String name = context.getClass().getName();
        // Iterates over a copy, so a change to the list during the loop does not affect this
        // iteration.
        Iterator it = new CopyOnWriteArrayList(blockListConfig.classNames).iterator();
        while (it.hasNext()) {
            if (StringUtils.isEqual((String) it.next(), name)) {
                Logger.d(StringCodec.decrypt(new byte[]{}, 43), StringCodec.decrypt(new byte[]{}, 101));
                return true;
            }
        }
        return false;
    }

    private static boolean matchStackFrame(StackTraceElement stackTraceElement, BlockListConfig blockListConfig) {
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        Iterator it = new CopyOnWriteArrayList(blockListConfig.methodRules).iterator();
        while (it.hasNext()) {
            BlockListConfig.MethodRule methodRule = (BlockListConfig.MethodRule) it.next();
            String ruleClassName = methodRule.className;
            String ruleMethodName = methodRule.methodName;
            // Class and method name must both match exactly; overloads are not told apart, since a
            // frame carries only the method name.
            if (StringUtils.isEqual(ruleClassName, className) && StringUtils.isEqual(ruleMethodName, methodName)) {
                Logger.d(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 112));
                return true;
            }
        }
        return false;
    }

    @KsJson
    public static class BlockListConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public List<String> classNames;
        public List<MethodRule> methodRules;

        @KsJson
        public static class MethodRule extends com.kwad.sdk.core.response.model.BaseJsonModel {
            public String className;
            public String methodName;
        }
    }
}
