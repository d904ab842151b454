/*
 * Declares getOAID and a client proxy that implements it. The proxy sends transaction code 1 with
 * an interface token to remoteBinder and reads a single string from the reply. Callers get null on
 * any failure, so a null result can't be told apart from an absent service or a service that
 * replied with null.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import guard.runtime.strings.cipher.impl.StringCipher;

public interface OaidNameService extends IInterface {
    String getOAID();

    final class OaidNameServiceProxy implements OaidNameService {
        private IBinder remoteBinder;

        public OaidNameServiceProxy(IBinder remoteBinder) {
            this.remoteBinder = remoteBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remoteBinder;
        }

        @Override
        final public String getOAID() {
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringCipher.decrypt2(new byte[] {}, 207));
                remoteBinder.transact(1, parcel, parcel1, 0);
                parcel1.readException();
                // The return value is computed before the finally block runs, so the parcels are
                // recycled only after the string has been read out.
                return parcel1.readString();

            } catch (Exception e) {
            } finally {
                parcel.recycle();
                parcel1.recycle();
            }
            return null;
        }
    }
}
