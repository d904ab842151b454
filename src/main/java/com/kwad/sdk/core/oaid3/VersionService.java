/*
 * Client proxy with two queries over the same remoteBinder: getVersion reads a string reply and
 * isEnabled reads an int reply. Both send transaction code 1 carrying only an interface token.
 * Each returns a fallback on failure: null for getVersion and false for isEnabled.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.guard.strings.StringDecoder;

import guard.runtime.strings.cipher.impl.StringCipher;

public interface VersionService extends IInterface {
    final class VersionServiceProxy implements VersionService {
        private IBinder remoteBinder;

        public VersionServiceProxy(IBinder remoteBinder) {
            this.remoteBinder = remoteBinder;
        }

        final public String getVersion() {
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecoder.decode(new byte[] {}, 220));
                remoteBinder.transact(1, parcel, parcel1, 0);
                parcel1.readException();
                return parcel1.readString();

            } catch (Exception localRemoteException) {

            } finally {
                parcel.recycle();
                parcel1.recycle();
            }
            return null;
        }

        final public boolean isEnabled() {
            // The flag starts false, so any failure before the reply is read leaves isEnabled
            // reporting false.
            boolean enable = false;
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringCipher.decrypt2(new byte[] {}, 60));
                remoteBinder.transact(1, parcel, parcel1, 0);
                parcel1.readException();
                // A reply int of 0 means enabled. For example, 0 gives true, while 1 or any other
                // value gives false.
                enable = parcel1.readInt() == 0;

            } catch (Exception localRemoteException) {

            } finally {
                parcel.recycle();
                parcel1.recycle();
            }

            return enable;
        }

        @Override
        public final IBinder asBinder() {
            return remoteBinder;
        }
    }
}
