/*
 * Opens market links or any other URI through a VIEW intent from the stored application context.
 * Before init runs, every call returns false.
 */
package com.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an update link or the app's page in the phone's app market. */
public final class MarketLauncher {
    private static Context context;

    private MarketLauncher() {
    }

    public static void init(Context ctx) {
        // Only the application context is kept, so the static field never holds on to an Activity.
        context = ctx.getApplicationContext();
    }

    public static boolean openMarketPage(String packageName) {
        return openUri("market://details?id=" + packageName);
    }

    public static boolean openUri(String uri) {
        if (context == null || uri == null || uri.isEmpty()) return false;
        try {
            // NEW_TASK is required because the activity is started from a non-Activity context.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
