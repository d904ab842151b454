/*
 * Fans analytics calls out to a list of AnalyticsAdapter listeners that are found in XML
 * configuration and created by reflection during applicationAttachBaseContext. Most methods loop
 * over the listeners directly on the caller's thread. Map-based events instead go into a locked
 * queue that a background thread, started by init, drains in batches: it adds timing fields,
 * delivers each event to every listener and then passes it to trackKeyEvent, which forwards to
 * EventManager2 when that can be obtained. applicationAttachBaseContext must run before init for
 * listeners to receive init and the launch events, and events queued before init wait until the
 * worker starts.
 */
package app.sdk.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.d.wa.StringDecoder;
import com.torvitec.DeviceInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import analytics.bridge.AnalyticsAdapter;
import analytics.bridge.EventManager2;
import app.sdk.core.common.base.SingletonBase;
import app.util.AssetLoader;
import app.util.DayTracker;
import app.util.KvStore;
import app.util.Logger2;
import ads.sdk.internal.launch.SdkManager;
import app.settings2.ConfigManager;
import app.shared.text.codec.impl.StringCipher;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Shared through SingletonBase, so one listener list and one event queue serve every caller in the
 * process.
 */
public class EventDispatcher extends SingletonBase {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 238);
    /**
     * Pending map events as (event id, copied params) pairs, guarded by the list's own monitor;
     * the worker empties it in one batch per pass.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> eventQueue = new ArrayList();
    /**
     * Filled by loadListeners; every forwarding method walks it in insertion order, so with no
     * listeners those methods do nothing.
     */
    private final List<AnalyticsAdapter> listeners = new ArrayList();
    /**
     * -1 means not yet probed; 0 means probing or EventManager2 unavailable; 1 means available.
     * See trackKeyEvent.
     */
    private int sdkState = -1;
    // Hands queued events to the listeners off the caller's thread
    private Thread workerThread = new Thread() {
        public void run() {
            super.run();
            // The batch is filled under the queue lock and processed without holding it, so
            // callers of event are not blocked while listeners run.
            ArrayList<Map.Entry<String, HashMap<String, String>>> latest = new ArrayList<>();

            // Never exits: drainEvents and the outer catch absorb every throwable, and if
            // getApplication throws before latest.clear, the batch stays in latest and is retried
            // on the next pass.
            while(true) {
                while(true) {
                    try {
                        synchronized(eventQueue) {
                            latest.addAll(eventQueue);
                            eventQueue.clear();
                        }

                        // An empty pass skips delivery and goes straight to the wait check.
                        if (latest.size() > 0) {
                            EventDispatcher.this.drainEvents(SdkManager.getDefault().getApplication(), latest);
                            latest.clear();
                        }

                        // Inside this anonymous class, this is the thread object itself, the same
                        // monitor that event notifies under, so the check and wait cannot miss a
                        // notify: event's notify blocks until wait releases the monitor.
                        synchronized(workerThread) {
                            boolean pending;
                            synchronized(eventQueue) {
                                pending = !eventQueue.isEmpty();
                            }
                            if (!pending) {
                                this.wait();
                            }
                        }

                        // Whether woken or still finding work, the worker pauses 200 ms, so events
                        // arriving close together are collected into the next batch.
                        sleep(200L);
                    } catch (Throwable error) {
                        error.printStackTrace();
                        String msg = StringCipher.decrypt2(new byte[]{}, 105) + error;
                        Logger2.debugMessage(StringCipher.decrypt2(new byte[]{}, 234), msg);
                    }
                }
            }
        }
    };
    /**
     * Guards init so the worker is started only once; Thread.start on a thread that was already
     * started throws IllegalThreadStateException.
     */
    private boolean initialized = false;

    /**
     * For each queued pair in order, this adds the timing fields, copies the map, hands the copy
     * to every listener and then to trackKeyEvent.
     */
    private void drainEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> latest) {
        try {
            if (!latest.isEmpty()) {
                Iterator entryIterator = latest.iterator();

                while(entryIterator.hasNext()) {
                    Map.Entry<String, HashMap<String, String>> entry = (Map.Entry)entryIterator.next();
                    String tag = entry.getKey();
                    HashMap<String, String> paramsx = (HashMap)entry.getValue();
                    // Extends the queued map in place before the copy, so the added fields reach
                    // both the listeners and trackKeyEvent.
                    this.sdkExtendParameters(tag, paramsx);
                    HashMap<String, String> params = new HashMap<>(paramsx);
                    Logger2.log(StringDecoder.decode(new byte[]{}, 10), StringCipher.decrypt2(new byte[]{}, 63) + tag);
                    Iterator listenerIterator = this.listeners.iterator();

                    while(listenerIterator.hasNext()) {
                        AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
                        // Listeners get the application context, not the context given to event,
                        // because the queue does not keep it.
                        listener.event(application.getApplicationContext(), tag, params);
                    }

                    this.trackKeyEvent(tag, params);
                }
            }
        } catch (Throwable error) {
            // One catch covers the whole batch: an exception from any listener skips the remaining
            // listeners and events of this batch, and the worker then clears it.
            error.printStackTrace();
            String msg = StringCipher.decrypt2(new byte[]{}, 200) + error;
            Logger2.debugMessage(StringCipher.decrypt2(new byte[]{}, 176), msg);
        }

    }

    // Reads listener class names from the embedded XML configs and instantiates them
    private void loadListeners(Context context) {
        // Names are de-duplicated here, so a class listed in several XML entries is created only
        // once per call.
        ArrayList<String> class_names = new ArrayList<>();

        try {
            // Each string AnalyticsAdapter configuration returns for the configured key is parsed
            // as a complete XML document.
            List<String> entries = AssetLoader.loadEntries(context, ConfigManager.getConfig().readKey(StringCipher.decrypt2(new byte[]{}, 18)));
            // A null or empty result leaves the name list empty, and no listeners are registered.
            if (entries != null && entries.size() != 0) {
                Iterator xmlIterator = entries.iterator();

                while(xmlIterator.hasNext()) {
                    String xml = (String)xmlIterator.next();
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    Document document = builder.parse(new ByteArrayInputStream(xml.getBytes()));
                    Element root = document.getDocumentElement();
                    if (root != null) {
                        // Only the first matching element under the root is read; other matches in
                        // the same document are ignored.
                        NodeList nodes = root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 58));
                        Element element = (Element)nodes.item(0);
                        if (element != null && !class_names.contains(element.getTextContent())) {
                            class_names.add(element.getTextContent());
                        }
                    }
                }
            }
        } catch (IOException e) {
            // A parse or I/O failure stops reading further entries, but names from earlier entries
            // are still registered by the loop below; other runtime exceptions are not caught
            // here.
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        Iterator nameIterator = class_names.iterator();

        while(nameIterator.hasNext()) {
            String class_name = (String)nameIterator.next();
            this.registerListener(class_name, context);
        }

    }

    /**
     * Loads the class with this class's loader and keeps it only if it implements
     * AnalyticsAdapter, which requires an accessible no-argument constructor. Any failure,
     * including a missing class, is swallowed and that name is skipped.
     */
    private void registerListener(String class_name, Context context) {
        if (class_name != null) {
            ClassLoader classLoader = this.getClass().getClassLoader();

            try {
                Class<AnalyticsAdapter> moduleClass = AnalyticsAdapter.class;
                Class<?> classFinded = classLoader.loadClass(class_name);
                boolean ret = moduleClass.isAssignableFrom(classFinded);
                if (ret) {
                    AnalyticsAdapter module = (AnalyticsAdapter)classFinded.newInstance();
                    this.listeners.add(module);
                }
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Returns the instance SingletonBase holds for this class, cast back to EventDispatcher.
     */
    public static EventDispatcher getInstance() {
        return (EventDispatcher) SingletonBase.getInstance(EventDispatcher.class);
    }

    // Forwards to EventManager2 only when it can be obtained
    public void trackKeyEvent(String event, HashMap<String, String> params) {
        // The first call probes EventManager2 once: state 1 if getInstance returns, or it stays 0
        // if that throws, so later calls skip the forward without retrying.
        if (this.sdkState == -1) {
            this.sdkState = 0;

            try {
                EventManager2.getInstance();
                this.sdkState = 1;
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }

        if (this.sdkState == 1) {
            // params may be null here, because the single-id event overload and the level methods
            // pass null.
            EventManager2.getInstance().keyBehaviorEvent(event, params);
        }

    }

    /**
     * Like most forwarding methods below, this calls each listener directly on the caller's
     * thread, with no queue; an exception from a listener ends the loop and reaches the caller.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }

    }

    public void activityOnCreate(Activity activity) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.onCreate(activity);
        }

    }

    public void activityOnDestroy(Activity activity) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.onDestroy(activity);
        }

    }

    public void activityOnPause(Activity activity) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.onPause(activity);
        }

    }

    public void activityOnResume(Activity activity) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.onResume(activity);
        }

    }

    public void applicationAttachBaseContext(Application application, Context base) {
        // Builds the listener list before notifying, so this must come before init and the other
        // callbacks. A second call re-reads the configuration and appends a new instance per class
        // name.
        this.loadListeners(application);
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.applicationAttachBaseContext(application);
        }

    }

    /**
     * Does not load listeners; it reaches only those already registered by
     * applicationAttachBaseContext.
     */
    public void applicationOnCreate(Application application) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.applicationOnCreate(application);
        }

    }

    public void bonus(double coins, int type) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.bonus(coins, type);
        }

    }

    public void bonus(String item, int itemNum, double coins, int type) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.bonus(item, itemNum, coins, type);
        }

    }

    public void buy(String item, int itemNum, double pricing) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.buy(item, itemNum, pricing);
        }

    }

    public void crashUpload(String code, HashMap<String, Object> params) {
        // Wrapped in a catch, so a throwing listener ends the loop without reaching the caller;
        // realTimeUpload behaves the same.
        try {
            Iterator listenerIterator = this.listeners.iterator();

            while(listenerIterator.hasNext()) {
                AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
                listener.crashUpload(code, params);
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }

    }

    public void event(Context context, String eventId) {
        // Ids that start with the decoded prefix take the queued path with an empty map. Null,
        // empty and other ids go straight to the listeners and then to trackKeyEvent with null
        // params.
        if (!TextUtils.isEmpty(eventId) && eventId.startsWith(StringDecoder.decode(new byte[]{}, 39))) {
            this.event(context, eventId, new HashMap());
        } else {
            Iterator listenerIterator = this.listeners.iterator();

            while(listenerIterator.hasNext()) {
                AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
                listener.event(context, eventId);
            }

            this.trackKeyEvent(eventId, (HashMap) null);
        }

    }

    /**
     * A null value falls back to the single-id overload. Otherwise the value goes to listeners as
     * given, and for trackKeyEvent it is wrapped in a one-entry map keyed by the event id itself:
     * id "x" with value "5" becomes {x=5}.
     */
    public void event(Context context, String eventId, String value) {
        if (value == null) {
            this.event(context, eventId);
        } else {
            Iterator listenerIterator = this.listeners.iterator();

            while(listenerIterator.hasNext()) {
                AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
                listener.event(context, eventId, value);
            }

            HashMap<String, String> params = new HashMap(1);
            params.put(eventId, value);
            this.trackKeyEvent(eventId, params);
        }

    }

    public void event(Context context, String eventId, HashMap<String, String> params) {
        // The map is copied on enqueue, so later changes by the caller do not affect the queued
        // event. A null params map makes the copy throw, and the catch logs it and drops the
        // event.
        try {
            synchronized(this.eventQueue) {
                HashMap<String, String> copy = new HashMap<>(params);
                this.eventQueue.add(new AbstractMap.SimpleEntry<>(eventId, copy));
            }

            // Wakes the worker if it is waiting; delivery itself happens later on that thread,
            // once init has started it.
            synchronized(this.workerThread) {
                this.workerThread.notify();
            }
        } catch (Throwable error) {
            error.printStackTrace();
            String msg = StringCipher.decrypt2(new byte[]{}, 125) + error;
            Logger2.debugMessage(StringCipher.decrypt2(new byte[]{}, 137), msg);
        }

    }

    /**
     * Unlike the map-based event overload, this bypasses the queue, sdkExtendParameters and
     * trackKeyEvent.
     */
    public void eventValue(Context context, String eventId, HashMap<String, String> params, int value) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.eventValue(context, eventId, params, value);
        }

    }

    public void failLevel(String level, String value) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.failLevel(level, value);
        }

        // Also reported to trackKeyEvent as a decoded prefix followed by the level, with no
        // params; finishLevel, setPlayerLevel and startLevel do the same with their own prefixes.
        this.trackKeyEvent(StringDecoder.decode(new byte[]{}, 152) + level, (HashMap) null);
    }

    public void finishLevel(String level, String value) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.finishLevel(level, value);
        }

        this.trackKeyEvent(StringDecoder.decode(new byte[]{}, 244) + level, (HashMap) null);
    }

    public void init(Context context) {
        // Runs only on the first call: it starts the worker, lets each already registered listener
        // initialise, then sends the launch events.
        if (!this.initialized) {
            this.initialized = true;
            if (this.workerThread != null) {
                this.workerThread.start();
            }

            Iterator listenerIterator = this.listeners.iterator();

            while(listenerIterator.hasNext()) {
                AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
                listener.init(context);
            }

            // If the stored count read is 0, a 1 is written and an extra event is sent before the
            // event that follows on every first init.
            int count = KvStore.getInt4(StringCipher.decrypt2(new byte[]{}, 221), 0);
            if (count == 0) {
                KvStore.putInt3(StringCipher.decrypt2(new byte[]{}, 168), 1);
                this.event(context, StringDecoder.decode(new byte[]{}, 196));
            }

            // Whether these launch events are queued or sent directly depends on the prefix check
            // in event(Context, String).
            this.event(context, StringCipher.decrypt2(new byte[]{}, 85));
        }
    }

    /**
     * Adds four DeviceInfo readings to the map, which is changed in place when the caller passes
     * one, and sends it straight to listeners; this skips the queue, sdkExtendParameters and
     * trackKeyEvent.
     */
    public void limitedEvent(Context context, String event, HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap();
        }

        String ssid = DeviceInfo.getWifiSsid();
        params.put(StringCipher.decrypt2(new byte[]{}, 254), ssid);
        // The numeric readings are turned into strings by concatenation; the SSID is stored as
        // returned.
        String musicVolume = "" + DeviceInfo.getMusicVolume();
        params.put(StringDecoder.decode(new byte[]{}, 183), musicVolume);
        String deviceStat = "" + DeviceInfo.getDeviceStat();
        params.put(StringCipher.decrypt2(new byte[]{}, 1), deviceStat);
        String batteryLevel = "" + DeviceInfo.getBatteryLevel();
        params.put(StringDecoder.decode(new byte[]{}, 17), batteryLevel);
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.event(context, event, params);
        }

    }

    public void onPageEnd(String pageName) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.onPageEnd(pageName);
        }

    }

    public void onPageStart(String pageName) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.onPageStart(pageName);
        }

    }

    public void pay(double money, double coins, int source) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.pay(money, coins, source);
        }

    }

    public void pay(double money, String item, int itemNum, double price, int source) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.pay(money, item, itemNum, price, source);
        }

    }

    public void profileSignIn(String userId) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.profileSignIn(userId);
        }

    }

    public void profileSignIn(String userId, String authToken) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.profileSignIn(userId, authToken);
        }

    }

    public void profileSignOff() {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.profileSignOff();
        }

    }

    public void realTimeUpload(String code, HashMap<String, Object> params) {
        try {
            Iterator listenerIterator = this.listeners.iterator();

            while(listenerIterator.hasNext()) {
                AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
                listener.realTimeUpload(code, params);
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }

    }

    /**
     * Acts only on event names with the decoded prefix. The seconds since the tracker last saw
     * activity are capped at 40 and the cap is flagged, while the millisecond field uses the
     * uncapped value: 55 writes "40", the flag and "55000"; 12 writes "12" and "12000".
     */
    public void sdkExtendParameters(String eventName, HashMap<String, String> params) {
        try {
            if (TextUtils.isEmpty(eventName) || !eventName.startsWith(StringDecoder.decode(new byte[]{}, 58))) {
                return;
            }

            // The capped and uncapped seconds values are stored under keys decoded separately.
            int duration = DayTracker.getTracker().secondsSinceLastSeen();
            if (duration > 40) {
                params.put(StringDecoder.decode(new byte[]{}, 25), "" + 40);
                params.put(StringDecoder.decode(new byte[]{}, 32), StringCipher.decrypt2(new byte[]{}, 75));
            } else {
                params.put(StringDecoder.decode(new byte[]{}, 57), "" + duration);
            }

            // This is an int multiply, so a duration above 2147483 seconds overflows.
            params.put(StringDecoder.decode(new byte[]{}, 92), "" + duration * 1000);
        } catch (Throwable error) {
            // A failure partway leaves params partly filled, and the event is still delivered.
            error.printStackTrace();
        }

    }

    public void setAccountId(String userId) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.setAccountId(userId);
        }

    }

    public void setFirstLaunchEvent(Context context, List<String> params) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.setFirstLaunchEvent(context, params);
        }

    }

    public void setOpenGLContext(GL10 gl) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.setOpenGLContext(gl);
        }

    }

    public void setPlayerLevel(int level) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.setPlayerLevel(level);
        }

        this.trackKeyEvent(StringCipher.decrypt2(new byte[]{}, 183) + level, (HashMap) null);
    }

    public void startLevel(String level) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.startLevel(level);
        }

        this.trackKeyEvent(StringDecoder.decode(new byte[]{}, 234) + level, (HashMap) null);
    }

    /**
     * The same map object is passed to every listener; it is not copied here.
     */
    public void trackCommonParameter(Map<String, Object> format) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.trackCommonParameter(format);
        }

    }

    public void trackCustomParameter(String id) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.trackCustomParameter(id);
        }

    }

    /**
     * Direct fan-out like the others: if one listener throws, later listeners are not called and
     * the caller sees the exception.
     */
    public void use(String type, int amount, double price) {
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            AnalyticsAdapter listener = (AnalyticsAdapter)listenerIterator.next();
            listener.use(type, amount, price);
        }

    }


}
