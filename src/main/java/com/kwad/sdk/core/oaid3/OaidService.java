/*
 * Declares getOaid and a proxy that implements it over Binder with one synchronous transaction,
 * code 1. The request carries an interface token and the reply carries a single string; any
 * exception gives null instead.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.guard.strings.StringDecoder;

public interface OaidService extends IInterface {
    String getOaid();

    final class OaidServiceProxy implements OaidService {
        private IBinder remoteBinder;

        public OaidServiceProxy(IBinder remoteBinder) {
            this.remoteBinder = remoteBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remoteBinder;
        }

        @Override
        final public String getOaid() {
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecoder.decode(new byte[] {}, 92));
                remoteBinder.transact(1, parcel, parcel1, 0);
                // This call must come before readString. A service that failed writes an exception
                // header in place of the string, and readException turns that header into a thrown
                // exception, which is caught below.
                parcel1.readException();
                return parcel1.readString();

            } catch (Exception e) {
            } finally {
                parcel1.recycle();
                parcel.recycle();
            }
            return null;
        }
    }
}
