/*
 * Implements the AnalyticsAdapter hooks by forwarding them to the AnalyticsReporter singleton,
 * covering application and activity lifecycle, event upload, global and account parameters, and
 * level progress. The event overloads funnel into one another. A name alone becomes a name with an
 * empty value, and a name with a value becomes a map of at most one entry. The map form copies
 * into an Object-valued map before the static trackEvents passes it to dispatchEvent.
 */
package com.torvitec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.d.wa.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import analytics.bridge.AnalyticsAdapter;
import app.analytics2.AnalyticsReporter;
import app.sdk.util.log.debug.Logger2;

public class StatsAdapter extends AnalyticsAdapter {

    @Override
    public boolean init(Context context) {
        AnalyticsReporter.getInstance().init(context);
        // Returns true whenever the reporter's init returns without throwing.
        return true;
    }

    @Override
    public void applicationAttachBaseContext(Application application) {
        AnalyticsReporter.getInstance().initApplication(application);
    }

    @Override
    public void applicationOnCreate(Application application) {
        // Android calls attachBaseContext before onCreate, so initApplication has already run here
        // if the host forwards both hooks.
        AnalyticsReporter.getInstance().recordFirstRunTime();
    }

    @Override
    public void onCreate(Activity activity) {
        AnalyticsReporter.getInstance().markLaunch();
    }

    @Override
    public void onResume(Activity activity) {
        // onPageStart here and onPageStop in onPause bracket each visible period of the same
        // activity.
        AnalyticsReporter.getInstance().onPageStart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        AnalyticsReporter.getInstance().onPageStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        AnalyticsReporter.getInstance().resumeSession();
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
    }

    @Override
    public void crashUpload(String str, HashMap<String, Object> hashMap) {
        // Crash uploads go to cacheEvent, while realTimeUpload below goes to reportMapEvent; both
        // pass the name and map through unchanged.
        AnalyticsReporter.getInstance().cacheEvent(str, hashMap);
    }

    @Override
    public void realTimeUpload(String str, HashMap<String, Object> hashMap) {
        AnalyticsReporter.getInstance().reportMapEvent(str, hashMap);
    }

    @Override
    public void trackCommonParameter(Map<String, Object> map) {
        AnalyticsReporter.getInstance().setGlobalParams(map);
    }

    @Override
    public void trackCustomParameter(String str) {
        // This hook feeds the reporter's setAccountId, whereas this adapter's own setAccountId
        // override calls saveCustomId instead.
        AnalyticsReporter.getInstance().setAccountId(str);
    }

    @Override
    public void event(Context context, String str) {
        event(context, str, "");
    }

    @Override
    public void event(Context context, String str, String str2) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            // A null or empty value yields an empty map; otherwise the event name itself becomes
            // the key, so event(ctx, "open", "home") sends {open=home}.
            if (!TextUtils.isEmpty(str2)) {
                hashMap.put(str, str2);
            }
            event(context, str, hashMap);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public synchronized void event(Context context, String str, HashMap<String, String> hashMap) {
        try {
            HashMap<String, Object> hashMap2 = new HashMap<>();
            // A null map makes putAll throw a NullPointerException, which the catch below prints
            // and logs instead of propagating to the caller.
            hashMap2.putAll(hashMap);
            trackEvents(str, hashMap2);
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.logError(StringDecoder.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 110) + th);
        }
    }

    /**
     * The instance event method locks this adapter object while this method locks the class, so
     * the two use separate monitors; only calls that reach trackEvents are serialized against each
     * other.
     */
    public static synchronized void trackEvents(String str, Map<String, Object> map) {
        AnalyticsReporter.getInstance().dispatchEvent(str, map);
    }

    @Override
    public void eventValue(Context context, String str, HashMap<String, String> hashMap, int i) {
    }

    @Override
    public void setDebugMode(boolean z) {
    }

    @Override
    public void setOpenGLContext(GL10 gl10) {
    }

    @Override
    public void startLevel(String str) {
        // Level status codes are 0 for start, 1 for finish and -1 for fail; start sends an empty
        // string as its second value.
        AnalyticsReporter.getInstance().trackStatusEvent(0, str, "");
    }

    @Override
    public void finishLevel(String str, String str2) {
        AnalyticsReporter.getInstance().trackStatusEvent(1, str, str2);
    }

    @Override
    public void failLevel(String str, String str2) {
        AnalyticsReporter.getInstance().trackStatusEvent(-1, str, str2);
    }

    @Override
    public void setPlayerLevel(int i) {
    }

    @Override
    public void setAccountId(String str) {
        AnalyticsReporter.getInstance().saveCustomId(str);
    }

    @Override
    public void profileSignIn(String str) {
    }

    @Override
    public void profileSignIn(String str, String str2) {
    }

    @Override
    public void profileSignOff() {
    }

    @Override
    public void buy(String str, int i, double d) {
    }

    @Override
    public void use(String str, int i, double d) {
    }

    @Override
    public void bonus(String str, int i, double d, int i2) {
    }

    @Override
    public void bonus(double d, int i) {
    }

    @Override
    public void pay(double d, double d2, int i) {
    }

    @Override
    public void pay(double d, String str, int i, double d2, int i2) {
    }
}
