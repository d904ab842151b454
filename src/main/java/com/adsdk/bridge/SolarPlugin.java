/*
 * Connects an analytics adapter to the SolarEngine SDK. init registers a message handler that
 * starts the SDK and its attribution flow, and a pair subscriber that forwards one key's values to
 * reportTj. Events that arrive before the SDK reports a successful init are held in eventQueue and
 * replayed by onInitComplete. Events also go through reportkafka, which reports each id to
 * AdManager at most once, using a preference flag. Attribution results become stored preference
 * values and a channel update on AdHost, either directly or through an AttributionRequestTask
 * lookup. The static ReadyCallback is then told that attribution is finished.
 */
package com.adsdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.d.wa.StringDecoder;
import com.platform.PlatformInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sdk.solar.engine.core.ScreenUtils2;
import sdk.solar.engine.core.EventTriggerManager;
import sdk.solar.engine.core.AdCallback;
import sdk.solar.engine.core.SolarEngine;
import sdk.solar.engine.core.event.SubjectItemModel;
import sdk.solar.engine.core.event.AdInfo2;
import sdk.solar.engine.core.event.BaseAdLoader;
import sdk.text.codec.impl.base.TextDecoder;
import app.push.events.EventManager;
import analytics.bridge.AnalyticsAdapter;
import app.network.response.parser.PairCallback;
import app.network.response.parser.ResultCallback;
import sdk.ads.common.host.core.AdHost;
import app.util.XorStrings;
import sdk.ads.common.base.util.PrefsHelper;
import app.util.DeviceUtils;
import sdk.ads.common.base.util.Logger2;
import sdk.ads.common.base.manager.listener.ReadyCallback;
import sdk.ads.common.base.manager.AdManager;
import app.task.TaskExecutor;

import org.json.JSONObject;

public class SolarPlugin extends AnalyticsAdapter
{
    public static final String TAG = TextDecoder.decode(new byte[]{}, 31);

    /**
     * Set to true only in onInitComplete when the code is 0. reportTj reads it to decide between
     * queueing an event and tracking it at once.
     */
    public boolean isSolarInitSuccess = false;

    /**
     * Static, so one listener is shared by every instance. onFinish is called when a stored flag
     * skips attribution, when attribution fails with no cached data, and after parseJson handles a
     * result. While it is null, nobody is notified.
     */
    private static ReadyCallback mSolarAttributionResultListener;

    /**
     * Holds event names from reportTj until init succeeds. onInitComplete then replays them in
     * insertion order and clears the list.
     */
    private List<String> eventQueue = new ArrayList<>();

    @Override
    public boolean init(Context context)
    {
        Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 9), StringDecoder.decrypt2(new byte[]{}, 46));
        PlatformInfo.putJsonValue(TextDecoder.decode(new byte[]{}, 50), TextDecoder.decode(new byte[]{}, 28));
        // The SDK starts only when the message is empty or equals one fixed value, and other
        // messages are only logged. preInit runs before initSDKAndAttribution, with the id read
        // through DeviceUtils.getMetaDataValue.
        EventManager.getInstance().registerHandler(new ResultCallback()
        {
            @Override
            public void onMessage(String message)
            {
                String msg = TextDecoder.decode(new byte[]{}, 188) + message;
                Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 80), msg);
                if (TextUtils.isEmpty(message) || TextUtils.equals(StringDecoder.decrypt2(new byte[]{}, 17), message))
                {
                    String solarId = DeviceUtils.getMetaDataValue(AdHost.getInstance().getContext(), StringDecoder.decrypt2(new byte[]{}, 229));
                    SolarEngine.getInstance().preInit(context, solarId);
                    String message2 = TextDecoder.decode(new byte[]{}, 112) + solarId;
                    Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 177), message2);
                    initSDKAndAttribution(context, solarId);
                }
            }
        });
        // Only one key triggers reportTj, and other pairs are just logged. A null key throws a
        // NullPointerException from key.equals.
        EventManager.getInstance().subscribe(StringDecoder.decrypt2(new byte[]{}, 33), new PairCallback()
        {
            @Override
            public void onPair(String key, String value)
            {
                String msg = TextDecoder.decode(new byte[]{}, 24) + key + TextDecoder.decode(new byte[]{}, 58) + value;
                Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 252), msg);
                if (key.equals(StringDecoder.decrypt2(new byte[]{}, 13)))
                {
                    reportTj(value);
                }
            }
        });
        return true;
    }

    @Override
    public void onCreate(Activity activity)
    { }

    @Override
    public void onPause(Activity activity)
    { }

    @Override
    public void onResume(Activity activity)
    { }

    @Override
    public void onDestroy(Activity activity)
    { }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    { }

    @Override
    public void event(Context context, String event)
    { }

    @Override
    public void event(Context context, String event, HashMap<String, String> attributes)
    { }

    @Override
    public void event(Context context, String category, String action)
    { }

    @Override
    public void pay(double value, String type, int count, double price, int unit)
    { }

    @Override
    public void pay(double revenue, double price, int amount)
    { }

    /**
     * One action is handled as a one-time case. A stored int is read, and if it is non-zero the
     * call returns before queueing, tracking or reporting anything. Otherwise the action is
     * renamed to a fixed event and an int preference is set to 1.
     */
    private void reportTj(String action)
    {
        if (action.equalsIgnoreCase(StringDecoder.decrypt2(new byte[]{}, 3)))
        {
            int mCount = PrefsHelper.getInt4(TextDecoder.decode(new byte[]{}, 21), 0);
            if (mCount != 0)
            {
                Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 20), TextDecoder.decode(new byte[]{}, 187));
                return;
            }
            action = StringDecoder.decrypt2(new byte[]{}, 217);
            PrefsHelper.putInt3(StringDecoder.decrypt2(new byte[]{}, 119), 1);
        }
        // Before init the action is queued for replay, and after init it is tracked at once. In
        // both cases reportkafka runs immediately, so the AdManager report never waits for SDK
        // init.
        if (!isSolarInitSuccess)
        {
            // queued until the SDK reports a successful init
            List<String> mList = eventQueue;
            if (null != mList)
            {
                mList.add(action);
            }
        }
        else
        {
            trackSoarEngine(action);
        }
        reportkafka(action);
    }

    /**
     * Maps an event name to one of three SolarEngine calls, comparing names case-insensitively.
     * One name becomes a loader event and another becomes an item event with fixed values (price
     * 1.0, counts 1). Any other name becomes a custom event that carries the name. Throwables are
     * caught here, so one failing event does not stop the replay loop in onInitComplete.
     */
    private void trackSoarEngine(String event)
    {
        String tag = TextDecoder.decode(new byte[]{}, 58);
        try
        {
            String message = StringDecoder.decrypt2(new byte[]{}, 136) + event;
            Logger2.debugTraced(tag, message);
            if (event.equalsIgnoreCase(StringDecoder.decrypt2(new byte[]{}, 206)))
            {
                BaseAdLoader baseadLoader = new BaseAdLoader(TextDecoder.decode(new byte[]{}, 53), StringDecoder.decrypt2(new byte[]{}, 249), null);
                SolarEngine.getInstance().trackLoaderEvent(baseadLoader);
            }
            else if (event.equalsIgnoreCase(StringDecoder.decrypt2(new byte[]{}, 11)))
            {
                SubjectItemModel subjectItem = new SubjectItemModel("", 1.0, TextDecoder.decode(new byte[]{}, 49), "", "", "", 1, 1, "", null);
                SolarEngine.getInstance().trackItemEvent(subjectItem);
            }
            else
            {
                AdInfo2 adInfo = new AdInfo2(event, null, null);
                SolarEngine.getInstance().trackCustomEvent(adInfo);
            }
        }
        catch (Throwable x)
        {
            x.printStackTrace();
        }
    }

    /**
     * Returns false for null or empty input. If the string starts with the given prefix, its first
     * character is dropped and the rest is matched against one pattern. Otherwise the whole string
     * is matched against a second pattern.
     */
    private boolean isAllNumStr(String str)
    {
        if (!TextUtils.isEmpty(str))
        {
            if (str.startsWith(TextDecoder.decode(new byte[]{}, 145)))
            {
                return str.substring(1, str.length()).matches(StringDecoder.decrypt2(new byte[]{}, 143));
            }
            else
            {
                return str.matches(TextDecoder.decode(new byte[]{}, 109));
            }
        }
        return false;
    }

    /**
     * Sets the SDK channel and builds the config, then calls initialize. An attribution callback
     * is attached only while a stored boolean is false.
     */
    private void initSDKAndAttribution(Context context, String solarId)
    {
        String channelId = PlatformInfo.getChannelName();
        SolarEngine.getInstance().setChannel(channelId);
        String msg = TextDecoder.decode(new byte[]{}, 74) + channelId;
        Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 49), msg);
        int isDebugModel = PlatformInfo.getPreferenceInt();
        // Only a stored value of exactly 1 turns debug on, so 0 or 2 both give false.
        boolean isDebug = isDebugModel == 1;
        String msg1 = TextDecoder.decode(new byte[]{}, 143) + isDebug;
        Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 164), msg1);
        ScreenUtils2.Builder mBuilder = new ScreenUtils2.Builder();
        mBuilder.withDefaults();
        mBuilder.setEnabled(true);
        mBuilder.setDebug(isDebug);
        ScreenUtils2 config = mBuilder.build();
        // When the stored boolean is already true, no attribution callback is registered. The
        // listener is finished at once, before initialize is even called.
        if (!PrefsHelper.getBoolean3(StringDecoder.decrypt2(new byte[]{}, 20), false))
        {
            config.setAttributionCallback(new AdCallback()
            {
                @Override
                public void onAttributionSuccess(JSONObject jsonObject)
                {
                    String msg = TextDecoder.decode(new byte[]{}, 175) + jsonObject;
                    Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 31), msg);
                    parseJson(jsonObject);
                }

                @Override
                public void onAttributionFail(int code)
                {
                    String msg = TextDecoder.decode(new byte[]{}, 73) + code;
                    Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 99), msg);
                    // On failure, the SDK's cached attribution data is parsed as though
                    // attribution had succeeded. Only when that is null does the listener finish
                    // with no data.
                    JSONObject onJsonObject = SolarEngine.getInstance().getAttributionData();
                    String json = StringDecoder.decrypt2(new byte[]{}, 209) + onJsonObject;
                    Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 172), json);
                    if (null != onJsonObject)
                    {
                        parseJson(onJsonObject);
                    }
                    else
                    {
                        if (null != mSolarAttributionResultListener)
                        {
                            mSolarAttributionResultListener.onFinish();
                        }
                    }
                }
            });
        }
        else
        {
            if (null != mSolarAttributionResultListener)
            {
                mSolarAttributionResultListener.onFinish();
            }
        }
        SolarEngine.getInstance().initialize(context, solarId, config, new EventTriggerManager()
        {
            @Override
            public void onInitComplete(int code)
            {
                // Code 0 means success. The flag is set before the queue is drained, so later
                // reportTj calls track directly instead of queueing. Any non-zero code leaves the
                // flag false, and events keep queueing with no replay.
                if (0 == code)
                {
                    reportkafka(TextDecoder.decode(new byte[]{}, 213));
                    isSolarInitSuccess = true;
                    String channel = SolarEngine.getInstance().getIdentifier();
                    String msg = StringDecoder.decrypt2(new byte[]{}, 106) + code + TextDecoder.decode(new byte[]{}, 120) + channel;
                    Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 45), msg);
                    if (null != eventQueue && eventQueue.size() > 0)
                    {
                        for (String s : eventQueue)
                        {
                            trackSoarEngine(s);
                        }
                        eventQueue.clear();
                    }
                }
                else
                {
                    String msg = TextDecoder.decode(new byte[]{}, 203) + code;
                    Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 205), msg);
                }
            }
        });
    }

    /**
     * Package-visible so AttributionResponseCallback can call it. It forwards to
     * AdHost.updateChannel with a fixed third argument of 0, passing an empty buyChannelId through
     * unchanged.
     */
    final void setBuyChannel(String channelId, String buyChannelId)
    {
        AdHost.getInstance().updateChannel(channelId, buyChannelId, 0);
    }

    private void oppoStoreAccountIdHandle(String channel, String accountId)
    {
        // The lookup runs on TaskExecutor rather than the caller's thread. AttributionRequestTask
        // takes the payload before the channel, so accountId becomes the payload and channel
        // becomes the store name.
        TaskExecutor.getInstance().execute(new AttributionRequestTask(this, accountId, channel));
    }

    private void reportkafka(String eventId)
    {
        // Four fixed event ids are never sent to AdManager. They are only logged and the method
        // returns.
        if (StringDecoder.decrypt2(new byte[]{}, 192).equals(eventId) || StringDecoder.decrypt2(new byte[]{}, 44).equals(eventId)
                || TextDecoder.decode(new byte[]{}, 209).equals(eventId) || StringDecoder.decrypt2(new byte[]{}, 99).equals(eventId))
        {
            Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 18), TextDecoder.decode(new byte[]{}, 207));
            return;
        }

        // each event is reported only once; the flag is kept in preferences
        String key = TextDecoder.decode(new byte[]{}, 11) + eventId;
        if (PrefsHelper.getBoolean3(key, false))
        {
            String msg = eventId + StringDecoder.decrypt2(new byte[]{}, 167);
            Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 159), msg);
            return;
        }

        // The flag is written only after reportEvent and only when AdManager.instance exists. An
        // event seen while AdManager is absent therefore stays unflagged and can be sent on a
        // later call. The payload is the event id plus four values read from PlatformInfo.
        if (null != AdManager.instance)
        {
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put(StringDecoder.decrypt2(new byte[]{}, 26), eventId);
            String aid = PlatformInfo.getStoredValueOne();
            mHashMap.put(TextDecoder.decode(new byte[]{}, 119), aid);
            String eid = PlatformInfo.getStoredConfig();
            mHashMap.put(TextDecoder.decode(new byte[]{}, 246), eid);
            String oaid = PlatformInfo.getStoredValueThree();
            mHashMap.put(StringDecoder.decrypt2(new byte[]{}, 78), oaid);
            String valueTwo = PlatformInfo.getGuardedStoredValue();
            mHashMap.put(TextDecoder.decode(new byte[]{}, 175), valueTwo);
            AdManager.instance.reportEvent(AdHost.getInstance().getContext(), TextDecoder.decode(new byte[]{}, 81), mHashMap);
            PrefsHelper.putBoolean3(key, true);
        }
    }

    /**
     * Reads five fields with optString, which yields an empty string for a missing field. Three
     * ids are stored only if isAllNumStr accepts them, and an int flag is set. The method then
     * updates the channel either remotely or directly, notifies the listener and stores a boolean
     * flag.
     */
    private void parseJson(JSONObject json)
    {
        final String TAG1 = StringDecoder.decrypt2(new byte[]{}, 32);
        try
        {
            // A null argument throws here at json.toString() and lands in the catch block. In that
            // case no preference, channel or listener update happens.
            String msg = TextDecoder.decode(new byte[]{}, 34) + json.toString();
            Logger2.debugTraced(TAG1, msg);

            if (null != json)
            {
                String buyChannelId = json.optString(StringDecoder.decrypt2(new byte[]{}, 207));
                String accountId = json.optString(TextDecoder.decode(new byte[]{}, 123));
                String saveChannelId = json.optString(TextDecoder.decode(new byte[]{}, 188));
                String adGroupId = json.optString(StringDecoder.decrypt2(new byte[]{}, 40));
                String appstore = json.optString(TextDecoder.decode(new byte[]{}, 68));
                // When the store name equals one fixed value, it is replaced by another fixed name
                // before it is used in the channel logic below.
                if (TextUtils.equals(StringDecoder.decrypt2(new byte[]{}, 159), appstore))
                {
                    appstore = TextDecoder.decode(new byte[]{}, 157);
                }
                // An id that fails isAllNumStr, including an empty string from a missing field,
                // leaves whatever value was stored before in place.
                if (isAllNumStr(saveChannelId))
                {
                    PrefsHelper.putString3(XorStrings.keyMain, saveChannelId);
                }
                if (isAllNumStr(adGroupId))
                {
                    PrefsHelper.putString3(XorStrings.keyAlt, adGroupId);
                }
                if (isAllNumStr(accountId))
                {
                    PrefsHelper.putString3(XorStrings.keyTag, accountId);
                }
                PrefsHelper.putInt3(TextDecoder.decode(new byte[]{}, 85), 1);

                String installSource = appstore.toLowerCase();
                String opaque1 = PlatformInfo.getStoredValueC();
                Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 205), StringDecoder.decrypt2(new byte[]{}, 185)
                        + installSource + TextDecoder.decode(new byte[]{}, 236) + opaque1);
                // The remote lookup is used only when the lowercased store name contains a marker
                // and a stored PlatformInfo value is empty. In that branch the channel update
                // arrives later through AttributionResponseCallback, while the listener below is
                // notified immediately.
                if (installSource.contains(StringDecoder.decrypt2(new byte[]{}, 21)) && TextUtils.isEmpty(opaque1))
                {
                    Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 168), StringDecoder.decrypt2(new byte[]{}, 200));
                    oppoStoreAccountIdHandle(appstore, accountId);
                }
                else
                {
                    Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 30), StringDecoder.decrypt2(new byte[]{}, 39));
                    // On the direct branch, the buy channel from the JSON, which may be empty,
                    // goes straight to AdHost with a third argument of 0.
                    AdHost.getInstance().updateChannel(appstore, buyChannelId, 0);
                }
                if (null != mSolarAttributionResultListener)
                {
                    mSolarAttributionResultListener.onFinish();
                    Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 27), StringDecoder.decrypt2(new byte[]{}, 51));
                }
                PrefsHelper.putBoolean3(TextDecoder.decode(new byte[]{}, 157), true);
            }
        }
        catch (Throwable x)
        {
            x.printStackTrace();
            String msg2 = TextDecoder.decode(new byte[]{}, 240) + x;
            Logger2.debugMessage(StringDecoder.decrypt2(new byte[]{}, 148), msg2);
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns notifications off. A listener set
     * after an onFinish path has already run does not receive that call.
     */
    public static void setSolarAttributionResultListener(ReadyCallback listener)
    {
        mSolarAttributionResultListener = listener;
    }

}
