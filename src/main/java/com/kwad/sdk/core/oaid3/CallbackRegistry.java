/*
 * Client-side Binder proxy that registers or unregisters a ResultCallback with a remote service
 * through remoteBinder. Each call obtains a request Parcel and a reply Parcel, writes an interface
 * token and the callback's binder, and sends a synchronous transaction, code 2 for register and 3
 * for unregister. It then checks the reply for a remote exception. Any failure is swallowed, so
 * callers get no signal that the call did not go through.
 */
package com.kwad.sdk.core.oaid3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import guard.runtime.strings.cipher.impl.StringCipher;

public interface CallbackRegistry extends IInterface {
    final class CallbackRegistryStub extends Binder implements CallbackRegistry {
        private IBinder remoteBinder;

        public CallbackRegistryStub(IBinder remoteBinder) {
            this.remoteBinder = remoteBinder;
        }

        final public void register(ResultCallback resultCallback) {
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringCipher.decrypt2(new byte[] {}, 66));
                // The cast requires the callback to be a ResultCallbackStub. Any other
                // implementation throws in the cast, the catch swallows it, and nothing is sent.
                parcel.writeStrongBinder(resultCallback != null ? (ResultCallback.ResultCallbackStub) resultCallback : null);
                remoteBinder.transact(2, parcel, parcel1, 0);
                new StringBuilder(StringCipher.decrypt2(new byte[] {}, 215)).append(remoteBinder);
                parcel1.readException();
            } catch (Throwable localThrowable) {
            }
            // Recycling runs after the catch, and the catch takes every Throwable, so both parcels
            // go back to the pool whether the call succeeded or failed.
            parcel.recycle();
            parcel1.recycle();
        }

        @Override
        public final IBinder asBinder() {
            return remoteBinder;
        }

        final public void unregister(ResultCallback resultCallback) {
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringCipher.decrypt2(new byte[] {}, 163));
                parcel.writeStrongBinder(resultCallback != null ? (ResultCallback.ResultCallbackStub) resultCallback : null);
                remoteBinder.transact(3, parcel, parcel1, 0);
                parcel1.readException();
            } catch (Throwable localThrowable) {
            }

            parcel1.recycle();
            parcel.recycle();
        }
    }
}
