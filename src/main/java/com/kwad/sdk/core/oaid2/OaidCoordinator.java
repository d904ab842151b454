/*
 * Collects the two answers that an advertising identifier service sends back through binder
 * callbacks. OaidCallback stores the identifier and TrackingLimitCallback stores a
 * tracking-limited flag in the shared OaidResult, and each callback then counts down connectLatch.
 * The caller must assign result before registering the callbacks and then wait on the latch.
 * isAdvertisingIdAvailable separately checks that a matching service is installed.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kwad.sdk.core.oaid3.ResultCallback;
import com.strings.decode.StringDecoder;

import java.util.concurrent.CountDownLatch;

public final class OaidCoordinator {
    /**
     * Written by both callbacks; if it is still null when a callback runs, that value is dropped
     * but the latch is still released.
     */
    public OaidResult result;
    // Counted down once by each of the two result callbacks.
    public final CountDownLatch connectLatch = new CountDownLatch(2);
    public Context mContext;
    public final OaidCallback serviceClient = new OaidCallback();
    public final TrackingLimitCallback settingsClient = new TrackingLimitCallback();

    public final class TrackingLimitCallback extends ResultCallback.ResultCallbackStub {
        @Override
        public final void onResult(int i, Bundle bundle) {
            new StringBuilder(StringDecoder.decode(new byte[0], 244)).append(i).append(StringDecoder.decode(new byte[0], 244)).append(bundle);
            // The bundle is read only for status 0; any other status goes straight to releasing
            // the latch.
            if (i == 0) {
                try {
                    if (OaidCoordinator.this.result != null) {
                        boolean z = bundle.getBoolean(StringDecoder.decode(new byte[0], 105));
                        OaidCoordinator.this.result.trackingLimited = z;
                        new StringBuilder(StringDecoder.decode(new byte[0], 243)).append(z);
                    }
                } catch (Throwable th) {
                    new StringBuilder(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 5)).append(th.getMessage());
                    // If reading the bundle throws, this return skips releaseLatch, so the count
                    // stays and a waiter runs until its timeout.
                    return;
                }
            }
            OaidCoordinator.releaseLatch(OaidCoordinator.this);
        }
    }

    public final class OaidCallback extends ResultCallback.ResultCallbackStub {
        @Override
        public final void onResult(int i, Bundle bundle) {
            new StringBuilder(StringDecoder.decode(new byte[0], 188)).append(i).append(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 117)).append(bundle);
            // Same status rule as TrackingLimitCallback: only 0 stores the identifier.
            if (i == 0) {
                try {
                    if (OaidCoordinator.this.result != null) {
                        OaidCoordinator.this.result.oaid = bundle.getString(StringDecoder.decode(new byte[0], 137));
                    }
                } catch (Throwable th) {
                    new StringBuilder(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 113)).append(th.getMessage());
                    // Skips releaseLatch here as well, leaving one count for the waiter's timeout
                    // to cover.
                    return;
                }
            }
            OaidCoordinator.releaseLatch(OaidCoordinator.this);
        }
    }

    /**
     * Plain holder with no locking; writes made before countDown are visible to a thread whose
     * await returned because the count reached zero.
     */
    public static final class OaidResult {
        public boolean trackingLimited;
        public String oaid;
    }

    /**
     * Shared release path for both callbacks; countDown on a latch that is already zero has no
     * effect.
     */
    public static void releaseLatch(OaidCoordinator oaidCoordinator) {
        try {
            oaidCoordinator.connectLatch.countDown();
        } catch (Exception e) {
            new StringBuilder(StringDecoder.decode(new byte[0], 63)).append(e.getMessage());
        }
    }

    /**
     * True only when the package manager resolves at least one service for the decoded action and
     * package; any exception yields false.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        boolean z = false;
        try {
            Intent intent = new Intent(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 31));
            intent.setPackage(app.crypt.text.codec.runtime.StringDecoder.decrypt2(new byte[0], 43));
            if (!context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
                z = true;
            }
        } catch (Exception e) {
        }
        return z;
    }
}
