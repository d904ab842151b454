/*
 * Server-side Binder base that a remote service calls back into. onTransact dispatches on the
 * transaction code. Code 2 unpacks a result code and an optional Bundle and hands them to the
 * subclass's onResult. Code 1 reads and drops a fixed set of values, the interface query answers
 * with the descriptor, and any other code goes to Binder's default handling. Subclasses supply
 * onResult, and CallbackRegistryStub passes instances to the remote side.
 */
package com.kwad.sdk.core.oaid3;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.guard.strings.StringDecoder;

public interface ResultCallback extends IInterface {
    abstract class ResultCallbackStub extends Binder implements ResultCallback {

        public ResultCallbackStub() {
            // attachInterface links this object to its descriptor, so a lookup for that descriptor
            // within the same process returns this object directly.
            attachInterface(this, StringDecoder.decode(new byte[] {}, 164));
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled;
            if(code == 1) {
                // enforceInterface throws if the request's token does not match the given
                // descriptor, and it runs before any payload is read.
                data.enforceInterface(StringDecoder.decode(new byte[] {}, 170));
                // The values are read in the order the caller writes them and then discarded. Only
                // the no-exception reply header is sent back.
                data.readInt();
                data.readLong();
                data.readInt();
                data.readFloat();
                data.readDouble();
                data.readString();
                reply.writeNoException();
                handled = true;
            }
            else if(code == 2) {
                data.enforceInterface(StringDecoder.decode(new byte[] {}, 152));
                // After the result int, a second int flags whether a Bundle follows. A nonzero
                // flag means one Bundle is unparcelled; 0 gives onResult a null Bundle. Java
                // evaluates arguments left to right, so the result int is read before the flag.
                this.onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                handled = true;
            }
            else if(code != 1598968902) {
                handled = super.onTransact(code, data, reply, flags);
            }
            else {
                // INTERFACE_TRANSACTION: answer with the interface descriptor
                reply.writeString(StringDecoder.decode(new byte[] {}, 231));
                handled = true;
            }

            return handled;
        }

        public abstract void onResult(int arg1, Bundle arg2);

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
