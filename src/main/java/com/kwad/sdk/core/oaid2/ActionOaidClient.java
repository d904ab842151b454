/*
 * Gets an identifier string from a system service reached through a decoded intent action and
 * package. getOAID binds the service, and the connection callback passes the binder to getOAID
 * through a one-slot queue. getOAID blocks on that queue, reads a version string and an enabled
 * flag through VersionService.VersionServiceProxy, then unbinds. If binding fails or any call
 * throws an Exception, the result stays the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid3.VersionService;
import com.strings.decode.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ActionOaidClient {
    /**
     * Capacity one, holding the single binder passed from the connection callback to the thread
     * waiting in getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // Runs on the thread that delivers service connection callbacks, which is not the
                // caller of getOAID, so the binder must cross threads through the queue.
                ActionOaidClient.getBinderQueue(ActionOaidClient.this).put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ActionOaidClient(Context context) {
        this.mContext = context;
    }

    /**
     * Static accessor that lets the anonymous connection reach the private queue of its outer
     * instance.
     */
    public static LinkedBlockingQueue getBinderQueue(ActionOaidClient actionOaidClient) {
        return actionOaidClient.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 90));
            intent.setPackage(StringDecoder.decode(new byte[0], 224));
            // bindService returns false when no service matches the intent; nothing is bound then
            // and the empty string is returned.
            if (this.mContext.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // take has no timeout, so getOAID must not run on the thread that delivers
                    // connection callbacks, or the binder can never arrive.
                    VersionService.VersionServiceProxy versionServiceProxy = new VersionService.VersionServiceProxy(this.binderQueue.take());
                    str = versionServiceProxy.getVersion();
                    boolean isEnabled = versionServiceProxy.isEnabled();
                    new StringBuilder(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 227)).append(str).append(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 148)).append(isEnabled);
                } catch (Exception e) {
                } catch (Throwable th) {
                    // Errors that are not Exceptions still unbind before propagating; caught
                    // Exceptions fall through to the unbind below.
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
