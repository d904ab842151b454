/*
 * Gets an identifier from a system service bound by a decoded action together with an explicit
 * component. The connection callback hands the binder through a one-slot queue to getOAID, which
 * blocks for it. getOAID then calls getID through IdentityService.IdentityProxy and unbinds
 * afterwards. A failed bind or any Exception returns the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.IdentityService;
import com.strings.decode.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceOaidClient {
    /**
     * Holds at most one binder, moved from the callback thread to the waiting caller.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ServiceOaidClient.getBinderQueue(ServiceOaidClient.this).put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ServiceOaidClient(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(ServiceOaidClient serviceOaidClient) {
        return serviceOaidClient.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(new byte[0], 163));
            // Setting both the action and the component restricts the bind to that single service.
            intent.setComponent(new ComponentName(StringDecoder.decode(new byte[0], 144), StringDecoder.decode(new byte[0], 215)));
            // A false return means the service could not be found or bound, and no unbind is
            // needed.
            if (this.mContext.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // Blocks until the service connection delivers its binder.
                    IBinder iBinder = this.binderQueue.take();
                    // getID is a synchronous binder call on the waiting thread; an Exception here
                    // is swallowed and the unbind below still runs.
                    str = new IdentityService.IdentityProxy(iBinder).getID();
                    new StringBuilder(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 75)).append(str);
                } catch (Exception e) {
                } catch (Throwable th) {
                    // Unbinds before rethrowing errors so the connection is not left bound.
                    this.mContext.unbindService(this.connection);
                    throw th;
                }
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception e2) {
        }
        // The empty string unless getID returned a value.
        return str;
    }
}
