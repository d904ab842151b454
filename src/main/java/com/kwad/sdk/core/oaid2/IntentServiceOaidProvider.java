/*
 * Fetches an identifier from another app's service, one synchronous lookup per call. getOAID binds
 * with an explicit intent that carries this app's package name. It then blocks on a one-slot queue
 * until the connection callback deposits the service binder, reads the value through
 * OaidServiceProxy, and unbinds. A refused bind or any exception yields an empty string. The wait
 * has no timeout, so getOAID must run off the main thread, which is where connection callbacks are
 * delivered by default.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import altguard.strings.runtime.decoder.core.AltStringDecoder;
import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.oaid.binders.oaidservice.OaidServiceProxy;

import java.util.concurrent.LinkedBlockingQueue;

public final class IntentServiceOaidProvider
{
    public IntentServiceOaidProvider(Context context)
    {
        mContext = context;
    }

    /**
     * Hands the given provider's own queue to the connection callback, which uses it to pass the
     * binder across threads.
     */
    public static LinkedBlockingQueue getBinderQueue(IntentServiceOaidProvider intentserviceoaidprovider)
    {
        return intentserviceoaidprovider.binderQueue;
    }

    public final String getOAID()
    {
        String s = "";
        try
        {
            Intent intent = new Intent();
            intent.setClassName(AltStringDecoder.decode(new byte[0], 31), StringDecoder.decode(new byte[0], 184));
            intent.setAction(StringDecoder.decode(new byte[0], 82));
            intent.putExtra(StringDecoder.decode(new byte[0], 181), mContext.getPackageName());
            // BIND_AUTO_CREATE starts the service if needed; false means no matching service could
            // be bound, so nothing is awaited and s stays empty.
            boolean bound = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            new StringBuilder(AltStringDecoder.decode(new byte[0], 227)).append(bound);
            if (bound)
            {
                try
                {
                    // Waits until onServiceConnected puts the binder; a service that never
                    // connects leaves this thread blocked.
                    IBinder ibinder = binderQueue.take();
                    s = (new OaidServiceProxy(ibinder)).getOAID();
                    new StringBuilder(StringDecoder.decode(new byte[0], 84)).append(s);
                }
                catch (Exception exception)
                {
                }
                finally
                {
                    // Runs whether the proxy call succeeded or threw, so the binding never
                    // outlives one lookup.
                    mContext.unbindService(serviceConnection);
                }
            }
        }
        catch (Exception exception)
        {
        }
        return s;
    }

    /**
     * Capacity one holds the single binder for the current lookup.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
    public Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {

        public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
        {
            try
            {
                // put waits if an earlier binder has not been taken yet; a failure here is ignored
                // and getOAID keeps waiting.
                getBinderQueue(IntentServiceOaidProvider.this).put(ibinder);
                return;
            }
            catch (Exception exception)
            {
                return;
            }
        }

        public final void onServiceDisconnected(ComponentName componentname)
        {
        }

    };

}
