/*
 * Reads an identifier from a system service that is bound by an explicit, decoded package and
 * class name. The connection callback passes the binder through a one-slot queue to getOAID.
 * getOAID blocks until the binder arrives, calls getOaid on an OaidService.OaidServiceProxy, and
 * then unbinds on every path once the bind has succeeded.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.OaidService;
import com.strings.decode.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ClassNameOaidClient {
    /**
     * Single-slot handoff from the connection callback to the thread blocked in getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ClassNameOaidClient.getBinderQueue(ClassNameOaidClient.this).put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ClassNameOaidClient(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(ClassNameOaidClient classNameOaidClient) {
        return classNameOaidClient.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            // setClassName targets one component directly, so the bind succeeds only if that
            // package and class exist.
            intent.setClassName(StringDecoder.decode(new byte[0], 196), app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 135));
            if (this.mContext.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // take waits without a timeout; the callback thread must be free to deliver
                    // the binder.
                    str = new OaidService.OaidServiceProxy(this.binderQueue.take()).getOaid();
                    new StringBuilder(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 94)).append(str);
                } catch (Exception e) {
                } catch (Throwable th) {
                    // Unbinds before rethrowing errors; Exceptions are swallowed and reach the
                    // unbind that follows.
                    this.mContext.unbindService(this.connection);
                    throw th;
                }
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception e2) {
        }
        return str;
    }
}
