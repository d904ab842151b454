/*
 * Client proxy that asks a remote service for an identifier string over remoteBinder. getID sends
 * transaction code 1 carrying only an interface token and reads one string back. It returns null
 * if the transaction or the reply's exception check fails.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import guard.runtime.strings.cipher.impl.StringCipher;

public interface IdService extends IInterface {
    final class IdServiceProxy implements IdService {

        private IBinder remoteBinder;

        public IdServiceProxy(IBinder remoteBinder) {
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
                parcel.writeInterfaceToken(StringCipher.decrypt2(new byte[] {}, 136));
                remoteBinder.transact(1, parcel, parcel1, 0);
                // readException rethrows any exception the service wrote into the reply, and the
                // catch turns it into the null return below. The finally block recycles both
                // parcels on either path.
                parcel1.readException();
                return parcel1.readString();

            } catch (Exception localRemoteException) {

            } finally {
                parcel1.recycle();
                parcel.recycle();
            }
            return null;
        }
    }
}
