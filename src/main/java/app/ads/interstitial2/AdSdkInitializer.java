/*
 * Starts the GDT ad SDK once per process with the given id and the application held by AdManager2,
 * and logs each call, the flag's state and the start outcome. The static initialized flag is what
 * makes repeat calls do nothing. It is set right after start is requested, not in a callback, so
 * the success or failure reported later through the listener does not change it.
 */
package app.ads.interstitial2;

import com.text.codec.StringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import app.util.Logger2;
import ad.bridge.AdManager2;
import sdk.crypto.strings.decode.impl.StringCipher;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class AdSdkInitializer {
    /**
     * Becomes true only after a non-null id has been handed to the SDK, and never goes back to
     * false, even if onStartFailed fires.
     */
    private static boolean initialized;

    public static void init(String sdkid) {
        Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 162) + sdkid);

        Logger2.debugTraced(StringCipher.decrypt2(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 252) + initialized);
        if (!initialized) {
            // A null id leaves initialized false, so a later call with a real id can still do the
            // setup.
            if (sdkid != null) {
                GDTAdSdk.initWithoutStart(AdManager2.getInstance().getApplication(), sdkid);
                // The start outcome arrives asynchronously through this listener, and both
                // callbacks only log it.
                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartFailed(Exception exception) {
                        Logger2.debugWithCause(StringCipher.decrypt2(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 221), exception);
                    }

                    @Override
                    public void onStartSuccess() {
                        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 97), StringCipher.decrypt2(new byte[]{}, 63));
                    }
                });
                MultiProcessFlag.setMultiProcess(true);
                SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                initialized = true;
            }
        }
    }
}
