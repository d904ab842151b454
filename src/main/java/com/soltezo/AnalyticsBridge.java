/*
 * Adapts the generic analytics adapter interface onto Umeng's MobclickAgent and UMGameAgent.
 * applicationOnCreate pre-initializes Umeng with an application metadata value and the channel
 * name, and init marks the bridge ready by setting inited. Only the activity lifecycle forwarders
 * check inited; page, event, game and profile calls are always forwarded. Every event overload
 * funnels into the map-based event method, which builds base parameters, rewrites one parameter
 * for one specific event, cleans the key and then picks the plain or the attributed Umeng call.
 * Game pay calls remap their pay type through convertPayType before forwarding.
 */
package com.soltezo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talmetec.events.EventReporter;
import com.channel.ChannelInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.util.text.TextDecoder;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import sdk.crypt.text.codec.impl.StringDecoder;
import analytics.bridge.AnalyticsAdapter;
import app.util.DeviceUtils;
import sdk.game.common.base.util.Logger2;

/** API Bridge for Umeng Analytics, mapping its UMGameAgent/MobclickAgent to the analytics SDK interface. */
public class AnalyticsBridge extends AnalyticsAdapter {

    public static final String TAG = StringDecoder.decrypt2(new byte[] {}, 134);

    /**
     * Set by init and never cleared; until then onResume, onPause and onDestroy return without
     * calling Umeng.
     */
    private boolean inited = false;


    /**
     * Returns a two-slot array of general device id and MAC. A null context leaves both slots
     * null, and an exception leaves null whatever slot had not been filled yet.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] strings = new String[2];
        if (context != null) {
            try {
                strings[0] = DeviceConfig.getDeviceIdForGeneral(context);
                strings[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return strings;
    }

    @Override
    public void setDebugMode(boolean enable) {
    }

    @Override
    public void applicationAttachBaseContext(Application application) {
    }

    @Override
    public void applicationOnCreate(Application application) {
        // Runs at application creation, ahead of init, so Umeng is pre-initialized before any
        // activity callback reaches it.
        UMConfigure.preInit(application, DeviceUtils.getMetaDataValue(application, StringDecoder.decrypt2(new byte[] {}, 156)),
                ChannelInfo.getChannelName());
    }



    @Override
    public boolean init(Context context) {
        // EventReporter.init runs only on the first call; later calls skip it but still return
        // true.
        if (!inited) {
            EventReporter.init(context);
        }
        inited = true;


        return true;
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (!inited) {
            return;
        }
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!inited) {
            return;
        }
        // Reported on every activity destroy, not just the last one, because nothing here counts
        // open activities.
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPageStart(String pageName) {
        // Page tracking does not check inited, unlike the activity lifecycle methods.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void event(Context context, String key) {
        // The cast picks the HashMap overload; a bare null would be ambiguous between the String
        // and HashMap overloads.
        event(context, key, (HashMap<String, String>) null);
    }

    @Override
    public void event(Context context, String key, String value) {
        // The single value is stored under the event key itself, so key "level" with value "3"
        // becomes {level=3} for event "level".
        HashMap<String,String> map = new HashMap<String,String>();
        map.put(key, value);
        event(context, key, map);
    }

    @Override
    public void event(Context context, String key, HashMap<String, String> params) {

        // All later steps work on this returned map, not on the caller's params.
        HashMap eventParams = EventReporter.buildBaseParams(params);

        Logger2.debug(StringDecoder.decrypt2(new byte[] {}, 2), TextDecoder.decode(new byte[] {}, 43) + key + StringDecoder.decrypt2(new byte[] {}, 3) + eventParams);


        // Applies only to one specific event key that carries one specific parameter. That
        // parameter's string is read, one entry is removed, and the Integer.parseInt result is
        // stored, so "42" is sent as the number 42. A non-numeric value throws, and the exception
        // is only printed.
        if (TextUtils.equals(key, StringDecoder.decrypt2(new byte[] {}, 237)) && eventParams.containsKey(StringDecoder.decrypt2(new byte[] {}, 231))) {
            try {
                String rawValue = (String) eventParams.get(TextDecoder.decode(new byte[] {}, 235));
                eventParams.remove(StringDecoder.decrypt2(new byte[] {}, 95));
                eventParams.put(TextDecoder.decode(new byte[] {}, 91), Integer.parseInt(rawValue));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        // Cleaning happens after the special-key comparison above, so that comparison sees the key
        // as the caller passed it.
        key = EventReporter.stripInvalidChars(key);
        Logger2.debug(StringDecoder.decrypt2(new byte[] {}, 227), StringDecoder.decrypt2(new byte[] {}, 161) + key);

        // An empty map is sent through the attribute-free onEvent call rather than onEventObject.
        if (eventParams.size() == 0) {
            MobclickAgent.onEvent(context, key);
        } else {
            MobclickAgent.onEventObject(context, key, eventParams);
        }

    }

    @Override
    public void eventValue(Context context, String value, HashMap<String, String> params, final int du) {
        // Forwarded as is, with no base parameters and no key cleaning, unlike event.
        MobclickAgent.onEventValue(context, value, params, du);
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> list) {
        MobclickAgent.setFirstLaunchEvent(context, list);
    }



    /**
     * Maps pay types 1..29 to 21..49 and 100..149 to 50..99, for example 5 to 25 and 120 to 70.
     * Anything else, such as 0, 30 or 150, becomes 1, so the result always lies in 1..99.
     */
    private static int convertPayType(int payType) {
        int mode = 1;
        if (payType >= 1 && payType <= 29) {
            mode = payType + 20;
        } else if (payType >= 100 && payType < 150) {
            mode = payType + 50 - 100;
        }
        if (mode <= 0 || mode >= 100) {
            mode = 1;
        }
        return mode;
    }

    @Override
    public void setOpenGLContext(GL10 gl10) {
        //Not supported
    }

    @Override
    public void setPlayerLevel(int i) {
        UMGameAgent.setPlayerLevel(i);
    }

    @Override
    public void startLevel(String s) {
        UMGameAgent.startLevel(s);
    }

    @Override
    public void finishLevel(String s, String s1) {
        // Only the level name reaches UMGameAgent; the second string is not forwarded.
        UMGameAgent.finishLevel(s);
    }

    @Override
    public void failLevel(String s, String s1) {
        UMGameAgent.failLevel(s);
    }

    @Override
    public void pay(double v, double v1, int i) {
        // Remapped before forwarding, so pay type 3 reaches UMGameAgent as 23.
        i = convertPayType(i);
        UMGameAgent.pay(v, v1, i);
    }

    @Override
    public void pay(double v, String s, int i, double v1, int i1) {
        // Only the last argument is remapped; the other int is forwarded unchanged.
        i1 = convertPayType(i1);
        UMGameAgent.pay(v, s, i, v1, i1);
    }

    @Override
    public void buy(String s, int i, double v) {
        UMGameAgent.buy(s, i, v);
    }

    @Override
    public void use(String s, int i, double v) {
        UMGameAgent.use(s, i, v);
    }

    @Override
    public void bonus(double v, int i) {
        UMGameAgent.bonus(v, i);
    }

    @Override
    public void bonus(String s, int i, double v, int i1) {
        UMGameAgent.bonus(s, i, v, i1);
    }

    @Override
    public void profileSignIn(String userId) {
        // Profile calls are forwarded whether or not init has run.
        MobclickAgent.onProfileSignIn(userId);
    }

    @Override
    public void profileSignIn(String provider, String userId) {
        MobclickAgent.onProfileSignIn(provider, userId);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }
}
