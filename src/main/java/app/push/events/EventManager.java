/*
 * Routes SDK lifecycle and attribution signals between registries keyed by decoded strings and a
 * list of result listeners. subscribe and addListener fill the StrategyManager, RemoteConfig,
 * ResponseHandler, SyncTask and AttributionHandlerRegistry tables and then install a one-time pair
 * callback, so they should run before start. start walks those tables: it flushes strategies,
 * requests remote configs, hooks completion notifiers, notifies selected attribution handlers and
 * finally delivers a device config string to every registered ResultCallback. Pair events on one
 * channel are turned into reports sent through AdManager.ConfigHolder, with a running event trail
 * stored through SdkManager.
 */
package app.push.events;

import com.codec.strings.StringDecoder;
import com.platform.PlatformInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.network.response.parser.StringCallback;
import app.network.response.parser.DeviceReporter;
import app.network.response.parser.StrategyManager;
import app.network.response.parser.ResponseHandler;
import app.network.response.parser.ResultCallback;
import app.network.response.parser.SyncTask;
import app.network.response.parser.PairCallback;
import app.attribution.sync.RemoteConfig;
import app.attribution.sync.AttributionHandlerRegistry;
import app.attribution.sync.AttributionSyncManager;
import ads.sdk.internal.launch.SdkManager;
import app.util.KvStore;
import app.util.Logger2;
import app.sdk.common.core.notify.ads.AdManager;
import app.sdk.common.core.notify.callback.AttributionCallback;
import app.sdk.common.core.notify.callback.FinishCallback;
import sdk.ads.common.base.manager.listener.ReadyCallback;
import app.sdk.common.core.notify.callback.StartCallback;
import common.text.codec.StringCipher;

/**
 * A single shared instance, reached through getInstance, holds the listener list and the one-time
 * registration flag.
 */
public class EventManager {

    private static EventManager instance;

    /**
     * The instance is created on the first call and reused after that; the private constructor
     * leaves no other way to get one.
     */
    public static EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    /**
     * Receivers of the device config string; start calls onMessage on each of them once per run.
     */
    private ArrayList<ResultCallback> listeners;

    /**
     * Each of the four blocks runs only when its notifier is present. Each installs a callback
     * that looks up an attribution handler by a decoded key and sends it a decoded event, and a
     * handler that is not found is skipped. This method runs inside every flushPending call, so a
     * second start registers these callbacks again.
     */
    public void setupFinishHooks() {
        if (AdManager.configNotifier != null) {
            AdManager.configNotifier.register(new FinishCallback() {
                @Override
                public void onFinish() {
                    AttributionHandlerRegistry registry = AttributionHandlerRegistry.findHandler(StringDecoder.decrypt(new byte[0], 169));
                    if (registry != null) {
                        registry.notifyEvent(StringCipher.decrypt2(new byte[0], 2));
                    }
                }
            });
        }
        // The attribution sync callback must be set before start so that its completion reaches
        // the handler.
        if (isServiceReady()) {
            AttributionSyncManager.getInstance().setCallback(new AttributionCallback() {
                @Override
                public void onFinish() {
                    AttributionHandlerRegistry registry = AttributionHandlerRegistry.findHandler(StringDecoder.decrypt(new byte[0], 36));
                    if (registry != null) {
                        registry.notifyEvent(StringDecoder.decrypt(new byte[0], 165));
                    }
                }
            });
            AttributionSyncManager.getInstance().start();
        }
        if (AdManager.appStartNotifier != null) {
            AdManager.appStartNotifier.register(new StartCallback() {
                @Override
                public void onFinish() {
                    AttributionHandlerRegistry registry = AttributionHandlerRegistry.findHandler(StringDecoder.decrypt(new byte[0], 119));
                    if (registry != null) {
                        registry.notifyEvent(StringCipher.decrypt2(new byte[0], 61));
                    }
                }
            });
        }
        if (AdManager.readyNotifier != null) {
            // The ready notifier takes a single callback through a setter, unlike the other
            // notifiers, which take theirs through register.
            AdManager.readyNotifier.setReadyCallback(new ReadyCallback() {
                @Override
                public void onFinish() {
                    AttributionHandlerRegistry registry = AttributionHandlerRegistry.findHandler(StringCipher.decrypt2(new byte[0], 109));
                    if (registry != null) {
                        registry.notifyEvent(StringCipher.decrypt2(new byte[0], 163));
                    }
                }
            });
        }
    }

    /**
     * Both conditions are needed: the channel name must contain the decoded marker and
     * AdManager.service must exist.
     */
    private boolean isServiceReady() {
        return PlatformInfo.getChannelName().contains(StringDecoder.decrypt(new byte[0], 128)) && AdManager.service != null;
    }

    /**
     * Chooses between requesting a real device config and sending empty results to listeners in
     * flushPending.
     */
    private boolean isConfigReady() {
        return AdManager.readyNotifier != null && AdManager.config != null;
    }

    /**
     * Starts with an empty list, so the null checks on listeners pass unless something else clears
     * the field, and with callbacks not yet registered.
     */
    private EventManager() {
        this.listeners = new ArrayList<>();
        this.registered = false;
    }

    /**
     * Any Throwable from the flush is printed and swallowed, so a failing registry cannot stop the
     * caller.
     */
    public void start() {
        try {
            flushPending();
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * Order matters here. Strategies are flushed and configs requested first, then the completion
     * hooks are installed, then handlers are notified, and last the listeners get their result.
     * Each loop passes the map key back to the object stored under it, and empty or null tables
     * are skipped.
     */
    public void flushPending() {
        if (StrategyManager.managers != null && StrategyManager.managers.size() > 0) {
            for (String key : StrategyManager.managers.keySet()) {
                StrategyManager.getManager(key).flush(key);
            }
        }
        if (RemoteConfig.registry != null && RemoteConfig.registry.size() > 0) {
            for (String key2 : RemoteConfig.registry.keySet()) {
                RemoteConfig.get(key2).requestConfig(key2);
            }
        }
        setupFinishHooks();
        // Only handlers whose key matches one of four decoded names are notified, and each
        // receives its own key as the event.
        if (AttributionHandlerRegistry.handlers != null && AttributionHandlerRegistry.handlers.size() > 0) {
            for (String key3 : AttributionHandlerRegistry.handlers.keySet()) {
                if (key3.equals(StringDecoder.decrypt(new byte[0], 206)) || key3.equals(StringCipher.decrypt2(new byte[0], 50)) || key3.equals(StringDecoder.decrypt(new byte[0], 133)) || key3.equals(StringCipher.decrypt2(new byte[0], 33))) {
                    AttributionHandlerRegistry.findHandler(key3).notifyEvent(key3);
                }
            }
        }
        if (isConfigReady()) {
            // The config arrives asynchronously. Inside the callback the list is read through
            // getListeners, so listeners added after start but before the result arrives still
            // receive it.
            DeviceReporter.requestConfig(new StringCallback() {
                @Override
                public void onResult(String result) {
                    if (EventManager.getListeners(EventManager.this) != null && EventManager.getListeners(EventManager.this).size() > 0) {
                        Iterator it = EventManager.getListeners(EventManager.this).iterator();
                        while (it.hasNext()) {
                            ((ResultCallback) it.next()).onMessage(result);
                        }
                    }
                }
            });
        } else if (this.listeners != null && this.listeners.size() > 0) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((ResultCallback) it.next()).onMessage("");
            }
        }
    }

    /**
     * Each matching branch registers one fresh object in each of the five registries under
     * branch-specific decoded keys. It then attaches callback to the manager stored under type
     * itself. The checks are separate ifs, so every branch whose decoded name equals type runs. An
     * unmatched type registers nothing but still reaches registerCallbacks.
     */
    public void subscribe(String type, PairCallback callback) {
        if (StringDecoder.decrypt(new byte[0], 32).equals(type)) {
            StrategyManager.register(StringCipher.decrypt2(new byte[0], 120), new StrategyManager());
            RemoteConfig.register(StringDecoder.decrypt(new byte[0], 60), new RemoteConfig());
            ResponseHandler.register(StringDecoder.decrypt(new byte[0], 226), new ResponseHandler());
            SyncTask.register(StringCipher.decrypt2(new byte[0], 237), new SyncTask());
            AttributionHandlerRegistry.register(StringCipher.decrypt2(new byte[0], 211), new AttributionHandlerRegistry());
            StrategyManager.getManager(type).setPairCallback(callback);
        }
        if (StringDecoder.decrypt(new byte[0], 205).equals(type)) {
            StrategyManager.register(StringCipher.decrypt2(new byte[0], 214), new StrategyManager());
            RemoteConfig.register(StringCipher.decrypt2(new byte[0], 249), new RemoteConfig());
            ResponseHandler.register(StringDecoder.decrypt(new byte[0], 218), new ResponseHandler());
            SyncTask.register(StringCipher.decrypt2(new byte[0], 51), new SyncTask());
            AttributionHandlerRegistry.register(StringCipher.decrypt2(new byte[0], 65), new AttributionHandlerRegistry());
            StrategyManager.getManager(type).setPairCallback(callback);
        }
        if (StringCipher.decrypt2(new byte[0], 204).equals(type)) {
            StrategyManager.register(StringCipher.decrypt2(new byte[0], 136), new StrategyManager());
            RemoteConfig.register(StringDecoder.decrypt(new byte[0], 42), new RemoteConfig());
            ResponseHandler.register(StringCipher.decrypt2(new byte[0], 218), new ResponseHandler());
            SyncTask.register(StringDecoder.decrypt(new byte[0], 78), new SyncTask());
            AttributionHandlerRegistry.register(StringCipher.decrypt2(new byte[0], 76), new AttributionHandlerRegistry());
            StrategyManager.getManager(type).setPairCallback(callback);
        }
        if (StringCipher.decrypt2(new byte[0], 237).equals(type)) {
            StrategyManager.register(StringCipher.decrypt2(new byte[0], 36), new StrategyManager());
            RemoteConfig.register(StringDecoder.decrypt(new byte[0], 190), new RemoteConfig());
            ResponseHandler.register(StringCipher.decrypt2(new byte[0], 87), new ResponseHandler());
            SyncTask.register(StringDecoder.decrypt(new byte[0], 10), new SyncTask());
            AttributionHandlerRegistry.register(StringCipher.decrypt2(new byte[0], 152), new AttributionHandlerRegistry());
            StrategyManager.getManager(type).setPairCallback(callback);
        }
        if (StringCipher.decrypt2(new byte[0], 155).equals(type)) {
            StrategyManager.register(StringCipher.decrypt2(new byte[0], 18), new StrategyManager());
            RemoteConfig.register(StringCipher.decrypt2(new byte[0], 231), new RemoteConfig());
            ResponseHandler.register(StringDecoder.decrypt(new byte[0], 58), new ResponseHandler());
            SyncTask.register(StringCipher.decrypt2(new byte[0], 249), new SyncTask());
            AttributionHandlerRegistry.register(StringCipher.decrypt2(new byte[0], 78), new AttributionHandlerRegistry());
            StrategyManager.getManager(type).setPairCallback(callback);
        }
        // Runs on every subscribe call, but the registered flag limits its work to the first call.
        registerCallbacks();
    }

    /**
     * Set once registerCallbacks has installed its pair callback, and never reset.
     */
    private boolean registered;

    /**
     * One decoded name is renamed case-insensitively, and a persistent integer flag is set to 1
     * when it appears. Every event, renamed or not, is then appended to the event trail by
     * logEvent. The report is sent only when AdManager.ConfigHolder exists.
     */
    private void processEvent(String string) {
        String eventName;
        String operatorName;
        String lifecycle;
        String userTier;
        String appVersion;

        eventName = string;
        if (eventName.equalsIgnoreCase(StringDecoder.decrypt(new byte[0], 130))) {
            eventName = StringCipher.decrypt2(new byte[0], 151);
            KvStore.putInt3(StringCipher.decrypt2(new byte[0], 54), 1);
        }
        logEvent(eventName);
        if (AdManager.ConfigHolder != null) {
            // The report carries five entries: the event name plus four stored platform values
            // read at send time.
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decrypt(new byte[0], 134), eventName);
            operatorName = PlatformInfo.getStoredValueOne();
            params.put(StringDecoder.decrypt(new byte[0], 23), operatorName);
            lifecycle = PlatformInfo.getStoredConfig();
            params.put(StringDecoder.decrypt(new byte[0], 204), lifecycle);
            userTier = PlatformInfo.getStoredValueThree();
            params.put(StringCipher.decrypt2(new byte[0], 120), userTier);
            appVersion = PlatformInfo.getGuardedStoredValue();
            params.put(StringCipher.decrypt2(new byte[0], 55), appVersion);
            AdManager.ConfigHolder.sendReport(SdkManager.getInstance().getContext(), StringDecoder.decrypt(new byte[0], 54), params);
        }
    }

    /**
     * Registers the default set of registry entries once, then listens for pairs. Only pairs whose
     * channel equals a decoded constant become events, and their type is processed as the event
     * name. Other pairs are only logged.
     */
    private void registerCallbacks() {
        if (!this.registered) {
            StrategyManager.register(StringCipher.decrypt2(new byte[0], 169), new StrategyManager());
            RemoteConfig.register(StringDecoder.decrypt(new byte[0], 97), new RemoteConfig());
            ResponseHandler.register(StringCipher.decrypt2(new byte[0], 47), new ResponseHandler());
            SyncTask.register(StringDecoder.decrypt(new byte[0], 253), new SyncTask());
            AttributionHandlerRegistry.register(StringDecoder.decrypt(new byte[0], 160), new AttributionHandlerRegistry());
            StrategyManager.getManager(StringCipher.decrypt2(new byte[0], 160)).setPairCallback(new PairCallback() {
                @Override
                public void onPair(String channel, String type) {
                    String message = StringDecoder.decrypt(new byte[0], 151) + channel
                            + StringDecoder.decrypt(new byte[0], 118)
                            + type;
                    Logger2.debugTraced(StringDecoder.decrypt(new byte[0], 246), message);
                    if (StringDecoder.decrypt(new byte[0], 252).equals(channel)) {
                        EventManager.this.processEvent(type);
                    }
                }
            });
            this.registered = true;
            Logger2.debugTraced(StringCipher.decrypt2(new byte[0], 253), StringCipher.decrypt2(new byte[0], 89));
        }
    }

    /**
     * The labeled block lets both try sections share one error path. When both parts succeed the
     * method returns early; any Throwable while reading the previous value or while logging and
     * storing falls through to printing the stack and logging the error.
     */
    private void logEvent(String eventName) {
        Throwable error;
        failed:
        {
            String logLine;
            try {
                // The default empty string, together with the isEmpty check, makes the first event
                // stand alone. For example, a previous value "a" and event "b" give "a", then the
                // decoded separator, then "b".
                String previousEvent = KvStore.getString4(StringCipher.decrypt2(new byte[0], 254), "");
                if (previousEvent != null && !previousEvent.isEmpty()) {
                    logLine = previousEvent + StringCipher.decrypt2(new byte[0], 6) + eventName;
                } else {
                    logLine = eventName;
                }
            } catch (Throwable error2) {
                error = error2;
                break failed;
            }
            String tag = StringDecoder.decrypt(new byte[0], 12);
            try {
                Logger2.debugTraced(tag, StringDecoder.decrypt(new byte[0], 198) + logLine);
                // The combined line goes to SdkManager.storeRecord. This method does not write it
                // back under the KvStore key it read.
                SdkManager.getInstance().storeRecord(logLine);
                return;
            } catch (Throwable error2) {
                error = error2;
            }
        }
        error.printStackTrace();
        String message = StringCipher.decrypt2(new byte[0], 192) + error;
        Logger2.debugTraced(StringDecoder.decrypt(new byte[0], 184), message);
    }

    /**
     * Static accessor used by the anonymous callback in flushPending. It returns the live list,
     * not a copy.
     */
    public static ArrayList getListeners(EventManager manager) {
        return manager.listeners;
    }

    /**
     * Sends the channel and params to every registered strategy manager, each called with its own
     * key. Nothing happens when the table is null or empty.
     */
    public void broadcast(String channel, HashMap<String, String> params) {
        if (StrategyManager.managers != null && StrategyManager.managers.size() > 0) {
            for (String key : StrategyManager.managers.keySet()) {
                StrategyManager.getManager(key).dispatch(key, channel, params);
            }
        }
    }

    /**
     * Same as subscribe; it only forwards the arguments.
     */
    public void addListener(String channel, PairCallback callback) {
        subscribe(channel, callback);
    }

    /**
     * No duplicate check is made, so a callback added twice receives each result twice.
     */
    public void registerHandler(ResultCallback callback) {
        if (this.listeners != null) {
            this.listeners.add(callback);
        }
    }

    /**
     * Static entry point to the private processEvent, for callers holding an EventManager
     * reference.
     */
    public static void forwardEvent(EventManager instance2, String string) {
        instance2.processEvent(string);
    }
}
