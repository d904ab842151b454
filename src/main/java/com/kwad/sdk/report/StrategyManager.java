/*
 * Decides, once per process, which events are reported and under which rule. recordEvent filters
 * out incomplete events and drops everything while paused. Before init it parks events in
 * pendingEvents, and init later flushes them through reportAsync. reportAsync runs findRule on the
 * single worker thread from StrategyUtils. The first rule whose environment filter and event
 * filter both match, and whose ratio reaches the per-process sample, stamps its ratio on the event
 * and hands it to ActionQueue. init sets config, infoProvider and listener, which are shared
 * across threads, and init takes effect only once.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import guard.strings.crypt.text.decode.TextDecoder;

import org.json.JSONObject;

public final class StrategyManager {
    // Per-process sample, compared against each rule's ratio.
    private static final float sampleValue;
    /**
     * While true, recordEvent discards incoming events outright; they are not queued for later.
     */
    private final AtomicBoolean paused = new AtomicBoolean(false);

    private DeviceInfoProvider infoProvider;     static {
        // A single value in [0, 1) is drawn when the class loads, so every sampling decision in
        // this process uses the same number.
        sampleValue = new Random().nextFloat();
    }

    /**
     * Set only after init has stored the provider, listener and config; until then events go to
     * pendingEvents.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private EventListener listener;

    /**
     * Created on first use before init and set back to null after the flush, so later events skip
     * the queue.
     */
    private List<EventRecord> pendingEvents;
    
    private StrategyConfig config;

    /**
     * Lets SingletonHolder reach the private constructor; the argument is ignored.
     */
    public StrategyManager(byte ignored) {
        this();
    }
    
    private void flushPendingEvents() {
        List<EventRecord> list = this.pendingEvents;
        if (list == null) {
            return;
        }
        // Each parked event goes through the normal reportAsync checks, so events are still
        // dropped if the config turned out empty.
        for (EventRecord eventRecord : list) {
            reportAsync(eventRecord);
        }
        this.pendingEvents.clear();
        this.pendingEvents = null;
    }

    private void reportAsync(final EventRecord eventRecord) {
        StrategyConfig strategyConfig = this.config;
        // The event is dropped without a trace when the config is null (empty or unparsable JSON),
        // has no rules, or when the provider or listener is missing.
        if (strategyConfig != null && !StrategyUtils.isListEmpty(strategyConfig.rules) &&
                this.infoProvider != null && this.listener != null) {
            StrategyUtils.execute(new Task() { 

                @Override
                public final void doTask() {
                    // Reads the config field when the task runs on the worker thread, not at
                    // submit time.
                    StrategyRule rule = StrategyManager.this.findRule(StrategyManager.this.config, eventRecord);
                    if (rule == null) {
                        return;
                    }
                    eventRecord.setRatio(rule.ratio);
                    // A rule mode of 2 passes true to the queue; any other mode, including the
                    // default 1, passes false.
                    ActionQueue.enqueue(eventRecord, rule.mode == 2);
                }
            });
        }
    }

    /**
     * Static bridge to the private findRule for callers outside this class.
     */
    public static StrategyRule findRuleOf(StrategyManager manager, StrategyConfig strategyConfig, EventRecord eventRecord) {
        return manager.findRule(strategyConfig, eventRecord);
    }

    private StrategyRule findRule(StrategyConfig strategyConfig, EventRecord eventRecord) {
        List<StrategyRule> list = strategyConfig.rules;
        if (StrategyUtils.isListEmpty(list)) {
            return null;
        }
        for (StrategyRule strategyRule : list) {
            if (matchEnvironment(strategyRule.environmentFilter) && matchEvent(strategyRule.eventFilter, eventRecord)) {
                double ratio = strategyRule.ratio;
                // Rules are tried in list order and the first match wins. With sample 0.4, a rule
                // at ratio 0.5 is chosen, one at 0.3 is skipped, and a ratio of 1.0 always passes
                // because the sample is below 1.
                if (ratio > 0.0d && sampleValue <= ratio) {
                    return strategyRule;
                }
            }
        }
        return null;
    }

    // The environment match is computed once and cached in the filter's state.
    private boolean matchEnvironment(StrategyRule.EnvironmentFilter environmentFilter) {
        if (environmentFilter.state != StrategyRule.EnvironmentFilter.STATE_UNKNOWN) {
            return environmentFilter.isEnabled();
        }
        environmentFilter.setEnabled(checkAppId(environmentFilter) && checkSdkVersion(environmentFilter) && checkDeviceIds(environmentFilter));
        return environmentFilter.isEnabled();
    }

    /**
     * An empty or missing list means no restriction; otherwise the provider's app id must equal
     * one entry.
     */
    private boolean checkAppId(StrategyRule.EnvironmentFilter environmentFilter) {
        List<String> list = environmentFilter.appIds;
        if (StrategyUtils.isListEmpty(list)) {
            return true;
        }
        for (String appId : list) {
            if (TextUtils.equals(this.infoProvider.getAppId(), appId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the app id check, applied to the provider's SDK version.
     */
    private boolean checkSdkVersion(StrategyRule.EnvironmentFilter environmentFilter) {
        List<String> list = environmentFilter.sdkVersions;
        if (StrategyUtils.isListEmpty(list)) {
            return true;
        }
        for (String sdkVersion : list) {
            if (TextUtils.equals(this.infoProvider.getSdkVersion(), sdkVersion)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes when any entry equals any one of the four device identifiers; an empty list places no
     * restriction.
     */
    private boolean checkDeviceIds(StrategyRule.EnvironmentFilter environmentFilter) {
        String androidId = this.infoProvider.getAndroidId();
        String deviceId = this.infoProvider.getDeviceId();
        String imei = this.infoProvider.getImei();
        String oaid = this.infoProvider.getOaid();
        List<String> list = environmentFilter.deviceIds;
        if (StrategyUtils.isListEmpty(list)) {
            return true;
        }
        for (String id : list) {
            if (TextUtils.equals(id, androidId)) {
                return true;
            }
            if (TextUtils.equals(id, deviceId)) {
                return true;
            }
            if (TextUtils.equals(id, imei)) {
                return true;
            }
            if (TextUtils.equals(id, oaid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * All three event checks must pass: the event name against actionNames, the page name against
     * targetNames, and the content against keywords.
     */
    private boolean matchEvent(StrategyRule.EventFilter eventFilter, EventRecord eventRecord) {
        return checkActionName(eventFilter, eventRecord.eventName) && checkTargetNames(eventFilter, eventRecord.pageName) && checkKeywords(eventFilter, eventRecord.content);
    }

    private static boolean checkActionName(StrategyRule.EventFilter eventFilter, String value) {
        List<String> list = eventFilter.actionNames;
        if (StrategyUtils.isListEmpty(list)) {
            return true;
        }
        for (String candidate : list) {
            if (TextUtils.equals(value, candidate)) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkTargetNames(StrategyRule.EventFilter eventFilter, String value) {
        List<String> list = eventFilter.targetNames;
        if (StrategyUtils.isListEmpty(list)) {
            return true;
        }
        for (String candidate : list) {
            if (TextUtils.equals(value, candidate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring match: the keyword "pay" matches the content "repayment". Content is non-empty
     * here because recordEvent rejects empty content.
     */
    private static boolean checkKeywords(StrategyRule.EventFilter eventFilter, String value) {
        List<String> list = eventFilter.keywords;
        if (StrategyUtils.isListEmpty(list)) {
            return true;
        }
        for (String keyword : list) {
            if (value.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public final void recordEvent(String eventName, String pageName, String content) {
        try {
            // All three strings must be non-empty, or the event is ignored.
            if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(pageName) || TextUtils.isEmpty(content)) {
                return;
            }
            if (this.paused.get()) {
                StrategyUtils.logInfo();
                return;
            }
            final EventRecord record = EventRecord.create().setEventName(eventName).setPageName(pageName).setContent(content);
            if (this.initialized.get()) {
                reportAsync(record);
                return;
            }
            StrategyUtils.logInfo();
            enqueuePending(record);
        } catch (Throwable e) {
            StrategyUtils.logException();
        }
    }

    public static StrategyConfig configOf(StrategyManager manager) {
        return manager.config;
    }

    /**
     * A copy-on-write list, so the flush can iterate it while other calls still add to it.
     */
    private void enqueuePending(EventRecord eventRecord) {
        if (this.pendingEvents == null) {
            this.pendingEvents = new CopyOnWriteArrayList<>();
        }
        this.pendingEvents.add(eventRecord);
    }

    public final synchronized void pause() {
        this.paused.set(true);
    }

    public final synchronized void resume() {
        this.paused.set(false);
    }

    public final DeviceInfoProvider getInfoProvider() {
        return this.infoProvider;
    }

    /**
     * Needs a non-null config, which means init must have parsed a valid configuration.
     */
    public final long getIntervalTime() {
        return this.config.getIntervalTime();
    }

    /**
     * One-shot: a second call returns at once. If parsing yields null, the manager is still marked
     * initialized and later events are dropped by reportAsync.
     */
    public final void init(String configJson, DeviceInfoProvider deviceInfoProvider, EventListener eventListener) {
        if (this.initialized.get()) {
            return;
        }
        try {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 239)).append(sampleValue);
            StrategyUtils.logInfo();
            this.infoProvider = deviceInfoProvider;
            this.listener = eventListener;
            this.config = parseConfig(configJson);
            this.initialized.set(true);
            // Runs after initialized is set, so events recorded during the flush go straight to
            // reportAsync instead of the discarded queue.
            flushPendingEvents();
        } catch (Throwable e) {
            StrategyUtils.logException();
        }
    }

    public final EventListener getListener() {
        return this.listener;
    }

    /**
     * Returns null for empty input or invalid JSON instead of throwing.
     */
    private static StrategyConfig parseConfig(String configJson) {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject json = new JSONObject(configJson);
                StrategyConfig strategyConfig = new StrategyConfig();
                strategyConfig.parseJson(json);
                return strategyConfig;
            }
        } catch (Throwable e) {
            StrategyUtils.logException();
        }
        return null;
    }

    /**
     * Does nothing before a successful init with a parsed config.
     */
    public final void flushReports() {
        if (this.initialized.get() && this.config != null) {
            StrategyUtils.logInfo();
            ActionQueue.flush();
        }
    }

    public static StrategyManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private StrategyManager() {
    }

    /**
     * The holder class creates the instance on first access to getInstance, through class
     * initialization.
     */
    public static final class SingletonHolder {
        private static final StrategyManager instance = new StrategyManager((byte) 0);

        public static StrategyManager getInstance() {
            return instance;
        }
    }
}
