/*
 * Forwards analytics calls from the AnalyticsAdapter base to the AnalyticsReporter singleton. The
 * lifecycle, init and pay hooks do nothing, and init reports success. The event overloads all feed
 * the map-based one: the single-string form passes an empty state, and the state form turns a
 * non-empty state into a one-entry map keyed by the event name.
 */
package com.adsdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import analytics.bridge.AnalyticsAdapter;
import app.analytics2.AnalyticsReporter;

public class AdSdkAdapter extends AnalyticsAdapter {

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {

    }

    /**
     * Returns true without any setup, so callers always see a successful init.
     */
    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void pay(double amount, double price, int count) {

    }

    @Override
    public void pay(double amount, String orderId, int typeCode, double price, int count) {

    }

    @Override
    public void event(Context context, String event) {
        // An empty state leaves the map empty, so only the event name is reported.
        event(context, event, "");
    }

    @Override
    public void event(Context context, String event, String state) {
        try {
            HashMap<String, String> data = new HashMap<>();
            // Example: event "level" with state "3" gives {level=3}; a null or "" state gives {}.
            if (!TextUtils.isEmpty(state)) {
                data.put(event, state);
            }
            event(context, event, data);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void event(Context context, String eventName, HashMap<String, String> params) {
        // The map goes to the reporter unchanged and may be empty.
        AnalyticsReporter.getInstance().reportStringMapEvent(eventName, params);
    }
}
