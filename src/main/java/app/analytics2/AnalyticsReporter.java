/*
 * Runs an analytics pipeline through one lazily created shared instance. Each event is stamped
 * with common fields, filtered by remote configuration, and then either reported at once or stored
 * locally for later upload. Until init completes, dispatchEvent queues stamped events in
 * ConfigStore batches instead of routing them. Page start and stop callbacks for activities
 * implementing IBase measure foreground time and pass the elapsed milliseconds to ReportTracker.
 * Timestamps come from TimeSync, so they all share its clock.
 */
package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.strings.decode.StringDecoder;
import com.device.DeviceInfo;
import com.qq.e.base.IBase;

import sdk.stats.tracker.core.DeviceSettings;
import app.codec.StringCipher;
import app.net.http.ConfigStore;
import app.util.KvStore;
import app.util.Logger2;
import app.util.TimeSync;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import store.upload.EventUploader;

import org.json.JSONObject;

public class AnalyticsReporter {

    public Context context;
    /**
     * Start, in epoch milliseconds, of the open foreground span, or 0 when none is open; set by
     * onPageStart or markLaunch and cleared by onPageStop.
     */
    private long pageStartTime = 0;

    public long launchTime = 0;
    private static AnalyticsReporter instance = null;
    /**
     * Becomes true only at the end of an init that threw nothing, so a failed init can be retried
     * by calling init again.
     */
    private boolean initialized = false;

    private AnalyticsReporter() {
    }

    /**
     * The instance is created on the first call and reused by every later call.
     */
    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            instance = new AnalyticsReporter();
        }
        return instance;
    }

    // Chooses one of two states depending on whether a full day has passed since the stored time
    public String getNewUserState() {
        // 86400000 ms is 24 hours; when the key is absent the default 0 makes the difference equal
        // to the current epoch time, so the first branch is taken.
        if (TimeSync.getInstance().getNow().getTime() - KvStore.getLong4(StringDecoder.decode(new byte[]{}, 205), 0) >= 86400000) {
            return StringDecoder.decode(new byte[]{}, 83);
        } else {
            return StringDecoder.decode(new byte[]{}, 145);
        }
    }

    public void recordFirstRunTime() {
        long firstTime = KvStore.getLong4(StringDecoder.decode(new byte[]{}, 145), 0);
        // The timestamp is written only while the value read is still 0, so later calls leave an
        // existing value unchanged.
        if (firstTime == 0) {

            KvStore.putLong3(StringDecoder.decode(new byte[]{}, 69), TimeSync.getInstance().getNow().getTime());
        }
    }

    public void onPageStart(Activity activity) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 16), StringCipher.decrypt2(new byte[]{}, 13) + activity.getLocalClassName());

        if (activity instanceof IBase) {

            // A start while a span is already open keeps the earlier time, so overlapping pages
            // count as one span.
            if (pageStartTime == 0) {
                pageStartTime = TimeSync.getInstance().getNow().getTime();
            }
        }
    }

    public void onPageStop(Activity activity) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 245), StringCipher.decrypt2(new byte[]{}, 89) + activity.getLocalClassName());
        if (activity instanceof IBase) {

            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 125) + pageStartTime);

            // Reading and clearing pageStartTime under the lock stops two concurrent stops from
            // reporting the same span twice.
            synchronized (this) {
                if (pageStartTime > 0L) {
                    // The difference is cast to int milliseconds; for example, a span opened at
                    // 1000 and stopped at 91000 reports 90000, and a zero or negative result is
                    // skipped.
                    int elapsedTime = (int) (TimeSync.getInstance().getNow().getTime() - pageStartTime);
                    pageStartTime = 0L;
                    if (elapsedTime > 0) {
                        ReportTracker.getInstance().uploadRecords(elapsedTime);
                    }
                }
            }

            // This runs on every IBase stop, whether or not a span was open.
            EventUploader.getInstance().syncRecords();
        }
    }

    public void reportStringMapEvent(String s, HashMap<String, String> map) {
        ConfigStore.getInstance().reportEventWithParams(s, map);
    }

    /**
     * Loads remote configuration and restores event batches queued before init.
     */
    public void initApplication(Application application) {
        RemoteConfigManager.getInstance().loadConfig();
        ConfigStore.getInstance().loadEventBatches();
    }

    /**
     * Returning true means the event is consumed and dispatchEvent stops; false sends it down the
     * normal path.
     */
    public boolean trackEvent(String eventName, Map<String, Object> eventData) {
        // A counter setting of 0 consumes every event.
        if (ConfigStore.getInstance().readCounterSetting() == 0) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 200));
            return true;
        }

        String accountId = KvStore.getString4(StringDecoder.decode(new byte[]{}, 63), "");
        // For the matching stored account, events that are not blocked are consumed here; blocked
        // ones go on to the list check.
        if (StringDecoder.decode(new byte[]{}, 135).equals(accountId)) {
            if (!RemoteConfigManager.getInstance().isBlocked(eventName)) {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 32), eventName + StringDecoder.decode(new byte[]{}, 111) + accountId + StringCipher.decrypt2(new byte[]{}, 63));
                return true;
            }
        }

        // A value of -1 means the event is on no list; any other value hands it to
        // RemoteConfigManager instead of the normal path.
        int listType = RemoteConfigManager.getInstance().getListType(eventName);
        if (listType != -1) {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 234) + eventName + StringDecoder.decode(new byte[]{}, 28) + eventData);
            RemoteConfigManager.getInstance().recordEvent(listType, eventName, eventData);
            return true;
        }

        return false;
    }

    public void setGlobalParams(Map<String, Object> params) {
        ConfigStore.getInstance().updateCachedValues(params);
    }

    /**
     * Synchronized so the counter increments and the row-count check of concurrent events do not
     * interleave; any Throwable is caught and logged, so callers never see a failure.
     */
    public synchronized void dispatchEvent(String eventName, Map<String, Object> eventData) {
        try {

            if (trackEvent(eventName, eventData)) {
                return;
            }

            // Trimming happens after trackEvent, so filtering sees the name as passed.
            eventName = trimString(eventName);

            if (eventData == null) {
                eventData = new HashMap<>();
            }

            // Common fields are written into the caller's map, which is changed in place.
            addCommonParams(eventName, eventData);

            // Events arriving before init are queued
            if (!initialized) {
                // Queued events already carry their common fields and counter values from this
                // call.
                ConfigStore.getInstance().addEventBatch(eventName, eventData);
                return;
            }

            ReportTracker.getInstance().handleEvent(eventName, eventData);

            // Trusted events are reported immediately; the rest are stored as JSON rows.
            if (!reportEventIfAllowed(eventName, eventData)) {
                EventUploader.getInstance().insertEvent(eventName, new JSONObject(eventData).toString());
            }

            // Reaching 30 stored rows triggers an upload; for example, inserting the 30th row
            // syncs at once.
            if (EventUploader.getInstance().countRows() >= 30) {
                EventUploader.getInstance().syncRecords();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 245) + e);
        }
    }

    private boolean reportEventIfAllowed(String eventName, Map<String, Object> eventData) {
        if (RemoteConfigManager.getInstance().isTrusted(eventName)) {
            EventUploader.getInstance().reportEvent(eventName, eventData);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null or empty name is returned unchanged.
     */
    private String trimString(String eventName) {
        try {
            if (!TextUtils.isEmpty(eventName)) {
                eventName = eventName.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return eventName;
    }

    /**
     * Stores the event as a JSON row, then uploads cached events.
     */
    public void cacheEvent(String eventName, HashMap<String, Object> eventData) {
        EventUploader.getInstance().insertRecord(eventName, new JSONObject(eventData).toString());
        EventUploader.getInstance().syncCachedEvents();
    }

    public void flushStoredEvents() {
        ConfigStore.getInstance().recordSessionStart();
    }

    /**
     * Each call increments two ConfigStore counters by 1, so every dispatched event, queued or
     * not, takes the next value of each.
     */
    public void addCommonParams(String eventName, Map<String, Object> eventData) {
        eventData.put(StringCipher.decrypt2(new byte[]{}, 233), eventName);
        eventData.put(StringDecoder.decode(new byte[]{}, 252), TimeSync.getInstance().getNow().getTime());
        eventData.put(StringCipher.decrypt2(new byte[]{}, 87), UUID.randomUUID().toString());
        eventData.put(StringDecoder.decode(new byte[]{}, 48), ConfigStore.getInstance().incrementCounter(StringDecoder.decode(new byte[]{}, 150), 1));
        eventData.put(StringCipher.decrypt2(new byte[]{}, 159), ConfigStore.getInstance().incrementCounter(StringDecoder.decode(new byte[]{}, 253), 1));
        eventData.put(StringDecoder.decode(new byte[]{}, 231), TimeSync.getInstance().synced ? 1 : 0);
        eventData.put(StringDecoder.decode(new byte[]{}, 220), KvStore.getString4(StringDecoder.decode(new byte[]{}, 23), ""));
        eventData.put(StringCipher.decrypt2(new byte[]{}, 23), TimeSync.getInstance().elapsedRealtime());
        eventData.put(StringCipher.decrypt2(new byte[]{}, 17), DeviceInfo.getMacAddress());
        eventData.put(StringDecoder.decode(new byte[]{}, 243), DeviceInfo.getProviderIdentifier());
        eventData.put(StringDecoder.decode(new byte[]{}, 160), DeviceInfo.getAppVersionName());
        eventData.put(StringCipher.decrypt2(new byte[]{}, 29), DeviceInfo.getChannelName());
        eventData.put(StringDecoder.decode(new byte[]{}, 154), DeviceInfo.getDeviceIdOrDefault());

        HashMap<String, Object> jsonData = ConfigStore.getInstance().cachedValues;

        // Global parameters are added last, so a key they share with a common field replaces that
        // field.
        if (jsonData != null && jsonData.size() > 0) {
            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 132), StringCipher.decrypt2(new byte[]{}, 8) + jsonData);
            eventData.putAll(jsonData);
        }
    }

    public void reportMapEvent(String eventName, HashMap<String, Object> eventData) {
        EventUploader.getInstance().reportEvent(eventName, eventData);
    }

    /**
     * Steps run in this order; an exception part-way leaves the later steps undone and initialized
     * false.
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }
        Logger2.debug(StringCipher.decrypt2(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 7));
        this.context = context;

        try {
            flushStoredEvents();

            ConfigStore.getInstance().setIntSetting(StringCipher.decrypt2(new byte[]{}, 18), 0);

            RemoteConfigManager.getInstance().uploadDeviceInfo();

            TimeSync.getInstance().sync();
            EventUploader.getInstance().initDatabases(context);
            DeviceSettings.getInstance().initialize();
            ReportTracker.getInstance().loadState();
            ReportScheduler.getInstance().start();
            ConfigStore.getInstance().loadPersistentValues();
            ConfigStore.getInstance().loadCachedValues();
            EventUploader.getInstance().syncCachedEvents();
            // Set last, so events go through the normal path only once every step above has
            // succeeded.
            initialized = true;
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debug(StringCipher.decrypt2(new byte[]{}, 255), StringCipher.decrypt2(new byte[]{}, 82) + e);
        }
    }

    public void setAccountId(String accountId) {
        ConfigStore.getInstance().storeJsonValues(accountId);
    }

    /**
     * Stops ReportScheduler, which init starts.
     */
    public void resumeSession() {
        ReportScheduler.getInstance().stop();
    }

    public void saveCustomId(String customId) {
        KvStore.putString3(StringDecoder.decode(new byte[]{}, 49), customId);
    }

    public void trackStatusEvent(int status, String s, String s1) {
        // The record map from ReportTracker goes through dispatchEvent, so it is filtered and
        // stamped like any other event.
        HashMap<String, Object> statusMap = ReportTracker.getInstance().createRecordMap(status, s, s1);
        dispatchEvent(StringCipher.decrypt2(new byte[]{}, 239), statusMap);
    }

    /**
     * Opens a foreground span if none is open, so time from launch counts toward the next
     * onPageStop.
     */
    public void markLaunch() {
        launchTime = TimeSync.getInstance().getNow().getTime();

        if (pageStartTime == 0) {
            pageStartTime = TimeSync.getInstance().getNow().getTime();
        }
    }
}
