/*
 * Implements ReadyNotifier by passing the given callback straight to SolarPlugin as its
 * attribution result listener, keeping no state of its own.
 */
package app.attribution.bridge;

import com.adsdk.bridge.SolarPlugin;
import com.razerdp.annotations.modules.ServiceImpl;

import app.sdk.common.core.notify.ready.ReadyNotifier;
import sdk.ads.common.base.manager.listener.ReadyCallback;

@ServiceImpl
public class SolarAttributionBridge implements ReadyNotifier {

    @Override
    public void setReadyCallback(ReadyCallback callback) {
        SolarPlugin.setSolarAttributionResultListener(callback);
    }
}
