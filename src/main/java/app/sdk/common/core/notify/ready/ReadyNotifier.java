package app.sdk.common.core.notify.ready;

import sdk.ads.common.base.manager.listener.ReadyCallback;

/** Tells a callback when the attribution result is ready (implemented by app.attribution.bridge.SolarAttributionBridge). */
public interface ReadyNotifier {
    void setReadyCallback(ReadyCallback callback);
}
