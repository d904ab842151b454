/*
 * Obtains an identifier from a service in another package. getOAID binds to an explicit component,
 * waits on a one-slot queue for the binder that the connection callback puts there, and calls
 * getSerID through SerialIdServiceProxy. The call passes this app's package name, a hex digest of
 * its first signing certificate from getSignatureDigest, and a fixed string. The service is
 * unbound after the call, and a refused bind or any exception returns an empty string. The wait
 * has no timeout, so getOAID needs a thread other than the one delivering connection callbacks.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import altguard.strings.runtime.decoder.core.AltStringDecoder;
import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.oaid3.SerialIdServiceProxy;
import com.kwad.sdk.utils.PackageUtils;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

public final class SerIdOaidProvider
{
    public SerIdOaidProvider(Context context)
    {
        mContext = context;
    }

    // Hex digest of the app's first signing certificate, or null if unavailable
    private String getSignatureDigest()
    {
        String s = null;
        try
        {
            Context context = mContext;
            // Flag 64 is PackageManager.GET_SIGNATURES; without it packageinfo.signatures is not
            // filled in.
            PackageInfo packageinfo = PackageUtils.getPackageInfo(context, context.getPackageName(), 64);
            if (packageinfo == null)
            {
                return null;
            }
            Signature signatures[] = packageinfo.signatures;
            // Only the first certificate is hashed; a null or empty array leaves s null.
            if (signatures != null && signatures.length > 0)
            {
                byte certificate[] = signatures[0].toByteArray();
                byte digest[] = MessageDigest.getInstance(StringDecoder.decode(new byte[0], 65)).digest(certificate);
                StringBuilder stringbuilder = new StringBuilder();
                for (byte b : digest)
                {
                    // OR-ing in 0x100 forces three hex digits so small values keep a leading zero:
                    // byte 10 gives 0x10a, "10a", then "0a"; byte -1 gives 255|256=511, "1ff",
                    // then "ff".
                    stringbuilder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                }
                s = stringbuilder.toString();
            }
        }
        catch (Exception exception)
        {
        }
        return s;
    }

    /**
     * Gives the connection callback access to this provider's queue.
     */
    public static LinkedBlockingQueue getBinderQueue(SerIdOaidProvider serialidoaidprovider)
    {
        return serialidoaidprovider.binderQueue;
    }

    public final String getOAID()
    {
        String s = "";
        try
        {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decode(new byte[0], 36), StringDecoder.decode(new byte[0], 41)));
            intent.setAction(StringDecoder.decode(new byte[0], 154));
            boolean bound = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            new StringBuilder(StringDecoder.decode(new byte[0], 8)).append(bound);
            if (bound)
            {
                try
                {
                    // Blocks with no timeout until onServiceConnected supplies the binder.
                    IBinder ibinder = binderQueue.take();
                    // The digest may be null if the package info or signatures were unavailable,
                    // and it is passed on as null.
                    s = (new SerialIdServiceProxy(ibinder)).getSerID(mContext.getPackageName(), getSignatureDigest(), AltStringDecoder.decode(new byte[0], 211));
                    new StringBuilder(AltStringDecoder.decode(new byte[0], 16)).append(s);
                }
                catch (Exception exception)
                {
                }
                finally
                {
                    // Always unbinds once bound, even when the proxy call throws.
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
     * One slot: holds only the binder for the current lookup.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
    private Context mContext;
    private ServiceConnection serviceConnection = new ServiceConnection() {

        public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
        {
            try
            {
                // put waits while a previous binder is still queued; interruption abandons the
                // hand-off, leaving getOAID waiting.
                getBinderQueue(SerIdOaidProvider.this).put(ibinder);
                return;
            }
            catch (InterruptedException interruptedexception)
            {
                return;
            }
        }

        public final void onServiceDisconnected(ComponentName componentname)
        {
        }

    };

}
