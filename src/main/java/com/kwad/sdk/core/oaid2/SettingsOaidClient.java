/*
 * Reads the identifier from system settings first and, if that yields nothing, from an advertising
 * identifier service. getOAID tries a Settings.Global key on API 17 and later, then a
 * Settings.Secure key. fetchFromService binds the service and takes the binder from the connection
 * callback through a one-slot queue. It then registers OaidCoordinator callbacks on the binder and
 * waits up to 3000 ms on the latch. The result is the settings value, else the service result's
 * oaid, which may be null, else the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid.binder.AdvertisingIdService;
import com.strings.decode.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SettingsOaidClient {
    /**
     * One-slot handoff of the binder from the connection callback to fetchFromService.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                new StringBuilder(StringDecoder.decode(new byte[0], 66)).append(iBinder);
                SettingsOaidClient.getBinderQueue(SettingsOaidClient.this).put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public SettingsOaidClient(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null unless the service both resolves and binds, because result is created only
     * after bindService succeeds; otherwise returns whatever the callbacks stored within the wait.
     */
    private OaidCoordinator.OaidResult fetchFromService() {
        OaidCoordinator oaidResolver = new OaidCoordinator();
        oaidResolver.mContext = this.mContext;
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[0], 112));
            intent.setPackage(StringDecoder.decode(new byte[0], 140));
            // The package manager check comes first, so no bind is attempted when no service
            // resolves.
            if (OaidCoordinator.isAdvertisingIdAvailable(this.mContext)) {
                if (this.mContext.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        // result must exist before the callbacks are registered, or OaidCallback
                        // would drop the identifier.
                        oaidResolver.result = new OaidCoordinator.OaidResult();
                        // Unbounded wait for the binder; only the later latch wait has a time
                        // limit.
                        IBinder iBinder = this.binderQueue.take();
                        AdvertisingIdService.CallbackRegistryStub callbackRegistryStub = new AdvertisingIdService.CallbackRegistryStub(iBinder);
                        callbackRegistryStub.register(oaidResolver.serviceClient);
                        callbackRegistryStub.unregister(oaidResolver.settingsClient);
                        // Waits for both callbacks to report back.
                        oaidResolver.connectLatch.await(3000L, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                    } catch (Throwable th) {
                        // Unbinds before rethrowing errors; caught Exceptions reach the unbind
                        // below.
                        this.mContext.unbindService(this.connection);
                        throw th;
                    }
                    this.mContext.unbindService(this.connection);
                }
            }
        } catch (Throwable th2) {
            new StringBuilder(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 194)).append(th2);
        }
        // May be an OaidResult with oaid still null if no callback stored a value within 3000 ms.
        return oaidResolver.result;
    }

    public static LinkedBlockingQueue getBinderQueue(SettingsOaidClient settingsOaidClient) {
        return settingsOaidClient.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            // Settings.Global exists from API 17; below that str stays empty and only
            // Settings.Secure is tried.
            str = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.Global.getString(this.mContext.getContentResolver(), StringDecoder.decode(new byte[0], 211)) : str;
            if (TextUtils.isEmpty(str)) {
                str = Settings.Secure.getString(this.mContext.getContentResolver(), app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 27));
            }
            new StringBuilder(StringDecoder.decode(new byte[0], 172)).append(str);
        } catch (Throwable th) {
        }
        // Settings.Secure.getString returns null for a missing key, so both null and empty fall
        // through to the service.
        if (str != null && !str.isEmpty()) {
            return str;
        }
        // Falls back to the advertising id service when settings hold no value.
        OaidCoordinator.OaidResult fetchFromService = fetchFromService();
        // A null service result gives the empty string, but a non-null result can still return a
        // null oaid.
        return fetchFromService != null ? fetchFromService.oaid : "";
    }
}
