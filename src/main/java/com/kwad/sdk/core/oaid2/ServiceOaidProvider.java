/*
 * Binds to another app's service by package and class name only, with no action or extras. It
 * waits on a one-slot queue for the binder the connection callback supplies, reads an identifier
 * through IdServiceProxy.getID, and unbinds. A refused bind or any exception gives an empty
 * string. The wait has no timeout, so getOAID must run off the thread that delivers connection
 * callbacks.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import altguard.strings.runtime.decoder.core.AltStringDecoder;
import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.oaid3.IdServiceProxy;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceOaidProvider
{
    public ServiceOaidProvider(Context context)
    {
        mContext = context;
    }

    /**
     * Returns this provider's own queue for the anonymous connection callback.
     */
    public static LinkedBlockingQueue getBinderQueue(ServiceOaidProvider serviceoaidprovider)
    {
        return serviceoaidprovider.binderQueue;
    }

    public final String getOAID()
    {
        String s = "";
        try
        {
            Intent intent = new Intent();
            intent.setClassName(AltStringDecoder.decode(new byte[0], 236), AltStringDecoder.decode(new byte[0], 242));
            // A false result means the service could not be bound; the method skips waiting and
            // returns the empty string.
            if (mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE))
            {
                try
                {
                    // Blocks until the callback puts the binder; if the service never connects,
                    // this thread waits indefinitely.
                    IBinder ibinder = binderQueue.take();
                    s = (new IdServiceProxy(ibinder)).getID();
                    new StringBuilder(StringDecoder.decode(new byte[0], 171)).append(s);
                }
                catch (Exception exception)
                {
                }
                finally
                {
                    // Releases the binding after each lookup, on success or failure.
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
     * Capacity one matches the single binder expected per bind.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {

        public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
        {
            try
            {
                // Blocks if a binder is already queued; any exception drops the binder and getOAID
                // keeps waiting.
                getBinderQueue(ServiceOaidProvider.this).put(ibinder);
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
