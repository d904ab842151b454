/*
 * Client proxy that fetches an identifier string from a remote service through remoteBinder. getID
 * sends transaction code 3 carrying only an interface token and returns the string in the reply,
 * or null if anything throws.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.guard.strings.StringDecoder;

public interface IdentityService extends IInterface {
    final class IdentityProxy implements IdentityService {
        private final IBinder remoteBinder;

        public IdentityProxy(IBinder remoteBinder) {
            this.remoteBinder = remoteBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remoteBinder;
        }

        final public String getID() {
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecoder.decode(new byte[] {}, 157));
                // A flags value of 0 makes transact block until the service replies. Any exception
                // here, including one rethrown by readException, lands in the empty catch, so
                // callers see null instead.
                remoteBinder.transact(3, parcel, parcel1, 0);
                parcel1.readException();
                return parcel1.readString();

            } catch (Exception localRemoteException) {

            } finally {
                parcel.recycle();
                parcel1.recycle();
            }
            return null;
        }
    }
}
