/*
 * Declares getSerID and a proxy that sends a package name, a system unique id and a request id to
 * a remote service, then returns the string the service replies with. The request holds an
 * interface token followed by the three strings and goes out as synchronous transaction code 1.
 * Any failure yields null.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.guard.strings.StringDecoder;

public interface SerialIdService extends IInterface {
    String getSerID(String packageName, String systemUniqueId, String requestId);

    final class SerialIdServiceProxy implements SerialIdService {

        private IBinder remoteBinder;

        public SerialIdServiceProxy(IBinder remoteBinder) {
            this.remoteBinder = remoteBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remoteBinder;
        }

        @Override
        final public String getSerID(String packageName, String systemUniqueId, String requestId) {
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecoder.decode(new byte[] {}, 27));
                // The three strings are written in a fixed order, and the service reads them back
                // by position. Swapping two of these lines would swap the values the service sees,
                // with no error raised.
                parcel.writeString(packageName);
                parcel.writeString(systemUniqueId);
                parcel.writeString(requestId);
                remoteBinder.transact(1, parcel, parcel1, 0);
                parcel1.readException();
                return parcel1.readString();

            } catch (Exception e) {
            } finally {
                parcel.recycle();
                parcel1.recycle();
            }
            // This line is reached only when the try block threw, since the successful path
            // returns from inside it.
            return null;
        }
    }
}
