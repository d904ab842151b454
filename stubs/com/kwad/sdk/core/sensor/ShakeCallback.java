// Stand-in for the Kuaishou SDK class ShakeCallback (only the members the tree uses).
package com.kwad.sdk.core.sensor;

public class ShakeCallback {
    public void onSensorFailed() {}
    public void onShake(double a0) {}
    public void onShakeEnd() {}
}
