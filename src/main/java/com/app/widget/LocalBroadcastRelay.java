/*
 * Receives a broadcast, logs it, and sends a new intent with a fixed decoded action through
 * LocalBroadcastManager, so receivers inside this process can react to it.
 */
package com.app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import sdk.text.codec.base.impl.StringCipher;

public class LocalBroadcastRelay extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(StringCipher.decrypt(new byte[]{},100), StringCipher.decrypt(new byte[]{},22) + intent);
        // The new intent copies nothing from the incoming one; only the action reaches local
        // listeners.
        Intent rebroadcastIntent = new Intent(StringCipher.decrypt(new byte[]{},176));
        LocalBroadcastManager.getInstance(context).sendBroadcast(rebroadcastIntent);
    }
}
